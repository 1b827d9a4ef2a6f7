package reflection

/** An object constructor: [createContainer] gives a new, empty container. */
interface InstanceFactory {
    fun createContainer(): Any
}
