package reflection

/** Kotlin's type projection under its renamed name. */
typealias TypeProjection = kotlin.reflect.KTypeProjection
