package Vf

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** kotlinx.coroutines' scope functions under their obfuscated name: [o] is ensureActive, [B] launch in its defaults form. */
object B_2 {
    fun o(scope: CoroutineScope) = scope.ensureActive()

    /** launch$default: a null context or start is the default one ([mask] says which were left out). */
    fun B(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Unit, mask: Int) =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
