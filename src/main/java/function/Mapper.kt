package function

/** AndroidX arch core's Function (apply) under another name. */
typealias Mapper = androidx.arch.core.util.Function<Any?, Any?>
