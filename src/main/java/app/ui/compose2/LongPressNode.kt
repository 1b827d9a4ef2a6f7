package app.ui.compose2

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node that runs [onLongPress] once a press lasts the platform's long-press timeout (SuspendTask kind 8). */
class LongPressNode(var onLongPress: (() -> Unit)?) : Modifier.Node(), CompositionLocalConsumerModifierNode
