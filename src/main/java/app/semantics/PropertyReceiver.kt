package app.semantics

import androidx.compose.runtime.State
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Compose's semantics receiver under the name its callers use. */
typealias PropertyReceiver = SemanticsPropertyReceiver

/** The text a node's semantics describe it with, held as state. */
typealias SemanticsValue = State<String>

/** [assign] sets the node's content description. */
object SemanticsHelpers {
    fun assign(receiver: PropertyReceiver, value: String) {
        receiver.contentDescription = value
    }
}
