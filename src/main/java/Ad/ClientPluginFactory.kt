/*
 * Each call on the shared instance returns a new, empty ComponentRegistry.
 */
package Ad

class ClientPluginFactory : () -> ComponentRegistry {
    override fun invoke(): ComponentRegistry = ComponentRegistry()

    companion object {
        @JvmField
        val instance = ClientPluginFactory()
    }
}
