/*
 * Fits convertRequest into a four-argument suspend function type. It passes on the stored plugins,
 * hooks and scope with the builder and content, and ignores state and attributes.
 */
package Ad

class PluginInstallContinuation(
    val plugins: List<Any?>,
    val hooks: Set<Any?>,
    val scope: zd.b_2,
) : suspend (zd.h_2, Dd.d_2, Any, Ud.a_2?) -> Any? {
    override suspend fun invoke(
        state: zd.h_2,
        builder: Dd.d_2,
        content: Any,
        attributes: Ud.a_2?,
    ): Any? = convertRequest(plugins, hooks, scope, builder, content)
}
