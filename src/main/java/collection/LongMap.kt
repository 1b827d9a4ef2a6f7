package collection

/** androidx.collection's LongSparseArray under the name the chat DAOs use (a relation map keyed by row id). */
typealias LongMap<V> = androidx.collection.LongSparseArray<V>
