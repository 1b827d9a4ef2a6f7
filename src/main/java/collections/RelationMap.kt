package collections

/** androidx.collection's ArrayMap under the name the chat DAOs use (the same as m0.e_2). */
typealias RelationMap<K, V> = androidx.collection.ArrayMap<K, V>
