package brightness

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/**
 * Puts the window's brightness back to [initialBrightness] when the screen that forced it to full (CallbackDispatcher
 * kind 14) leaves the composition.
 */
class BrightnessRestorer(val activity: Activity?, val initialBrightness: Float) : DisposableEffectResult {
    override fun dispose() {
        val window = activity?.window ?: return
        window.attributes = window.attributes.apply { screenBrightness = initialBrightness }
    }
}
