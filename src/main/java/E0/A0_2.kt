@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package E0

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.runtime.DisposableEffectResult

/**
 * The DisposableEffect results of Compose lambdas under their R8-merged name ([kind] picks one): 7 is
 * WindowInsets.current's onDispose, ending the view's access to the window insets holder. (Kinds 3-6, the results
 * of app.ui.MultiLambda kinds 12 and 14-16, wait for those kinds' types.)
 */
class A0_2(val kind: Int, val first: Any?, val second: Any?) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            7 -> (first as WindowInsetsHolder).decrementAccessors(second as View)
        }
    }
}
