package multimap

import collections.KeyIndexMap

/** The entries of a KeyIndexMap by key: one value, or an ObjectBucket of them. */
class KeyedMultiMap(val map: KeyIndexMap)
