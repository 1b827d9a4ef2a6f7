package x1

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration

/** Compose UI's composition locals under the names the nodes read. */
object CompositionLocals {
    @JvmField
    val viewConfiguration: ProvidableCompositionLocal<ViewConfiguration> = LocalViewConfiguration
}
