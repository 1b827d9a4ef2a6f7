package features

import android.view.View
import androidx.core.view.isGone
import nu.veldezo.event_core.global.Feature

/** A view kept for [features]: shown while all are on ([gone] hides it otherwise, else it is disabled), then [apply] to it. */
object FeatureViews {
    fun applyForFeature(view: View, features: Array<Feature>, gone: Boolean, apply: (View) -> Unit) {
        val enabled = features.all { it.isEnabled() }
        if (gone) view.isGone = !enabled else view.isEnabled = enabled
        if (enabled) apply(view)
    }
}
