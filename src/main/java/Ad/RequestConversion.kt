package Ad

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** ktor content negotiation's convertRequest, through [ComponentLoader.scan]. */
suspend fun convertRequest(plugins: List<Any?>, hooks: Set<Any?>, scope: zd.b_2, builder: Dd.d_2, content: Any): Any? =
    suspendCoroutineUninterceptedOrReturn { ComponentLoader.scan(plugins, hooks, scope, builder, content, it) }
