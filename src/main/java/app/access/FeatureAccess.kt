package app.access

import android.view.View
import featureviews.bindFeatures
import nu.veldezo.event_core.global.Feature

/** A view's access by feature under its other name (featureviews.bindFeatures). */
object FeatureAccess {
    fun setAccessEntries(view: View, features: Array<Feature>, gone: Boolean, onClick: (Any?) -> Unit) =
        bindFeatures(view, features, gone, onClick)
}
