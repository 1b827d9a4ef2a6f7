package collections

/** The collection facade under its other package. */
typealias CollectionUtils2 = collect.CollectionUtils2
