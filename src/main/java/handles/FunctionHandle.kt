package handles

/** A function reference (Kotlin's KFunction). */
typealias FunctionHandle = kotlin.reflect.KFunction<*>
