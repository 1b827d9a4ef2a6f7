package modifiers

import androidx.compose.ui.node.CompositionLocalConsumerModifierNode
import androidx.compose.ui.node.ObserverModifierNode

/** Compose UI's node interfaces under the names the app's lambdas use. */
typealias BaseNode = CompositionLocalConsumerModifierNode

/** The public face of foundation's file-private BackgroundNode: it observes the reads its outline is built from. */
typealias OutlineNode = ObserverModifierNode
