package functions

/** A callback given nothing (Kotlin's Function0). */
typealias NullaryFunction = () -> Unit
