package Vf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

/** kotlinx.coroutines' scope functions under their obfuscated name: [o] is ensureActive. */
object B_2 {
    fun o(scope: CoroutineScope) = scope.ensureActive()
}
