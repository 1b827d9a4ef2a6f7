package featureviews

import android.view.View
import androidx.core.view.isGone
import nu.veldezo.event_core.global.Feature

/**
 * Shows [view] only while all [features] are on ([gone] hides it; else it is disabled), and sends its clicks to
 * [onClick].
 */
fun bindFeatures(view: View, features: Array<Feature>, gone: Boolean, onClick: (Any?) -> Unit) {
    val enabled = features.all { it.isEnabled() }
    if (gone) view.isGone = !enabled else view.isEnabled = enabled
    view.setOnClickListener { onClick(it) }
}
