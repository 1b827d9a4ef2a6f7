package x1

import androidx.compose.ui.platform.ViewCompositionStrategy

/** ViewCompositionStrategy's strategies under their obfuscated names: b is DisposeOnViewTreeLifecycleDestroyed. */
object q0_2 {
    @JvmField
    val b: ViewCompositionStrategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
}
