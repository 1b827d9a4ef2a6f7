/*
 * Turns pointer enter and exit events into HoverInteraction.Enter and Exit emissions on
 * interactionSource. Enter and exit are emitted from coroutines launched in the node's scope,
 * while cancellation and detach emit synchronously with tryEmit. All three paths share
 * pressInteraction, which holds the open Enter so the matching Exit can reference it, and reset it
 * to null once closed.
 */
package app.ui.compose2

import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.launch

class PressInteractionNode : Modifier.Node(), PointerInputModifierNode {
    /**
     * Must be assigned before the first pointer event, cancellation or detach reaches this node.
     */
    lateinit var interactionSource: MutableInteractionSource
    var pressInteraction: HoverInteraction.Enter? = null

    suspend fun emitPress() {
        // Skips a second Enter while one is still open, so repeated enter events emit only once.
        if (pressInteraction == null) {
            val press = HoverInteraction.Enter()
            interactionSource.emit(press)
            pressInteraction = press
        }
    }

    suspend fun releasePress() {
        pressInteraction?.let { oldPress ->
            val release = HoverInteraction.Exit(oldPress)
            interactionSource.emit(release)
        }
        pressInteraction = null
    }

    /**
     * Non-suspending, so it can run from onCancelPointerInput and onDetach; if tryEmit cannot
     * deliver the Exit, the state is still cleared.
     */
    fun cancelPress() {
        pressInteraction?.let { oldPress ->
            val cancel = HoverInteraction.Exit(oldPress)
            interactionSource.tryEmit(cancel)
        }
        pressInteraction = null
    }

    override fun onCancelPointerInput() {
        cancelPress()
    }

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        // Only the Main pass is handled, so each event acts once instead of once per pass.
        if (pass == PointerEventPass.Main) {
            if (pointerEvent.type == PointerEventType.Enter) {
                coroutineScope.launch { emitPress() }
            } else if (pointerEvent.type == PointerEventType.Exit) {
                coroutineScope.launch { releasePress() }
            }
        }
    }

    override fun onDetach() {
        cancelPress()
    }
}
