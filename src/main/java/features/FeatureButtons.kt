package features

import android.view.View
import featureviews.bindFeatures
import nu.veldezo.event_core.global.Feature

/** featureviews.bindFeatures for the Java holders: [button] shows while [features] are on and clicks to [listener]. */
object FeatureButtons {
    @JvmStatic
    fun bind(button: View, features: Array<Feature>, gone: Boolean, listener: View.OnClickListener) =
        bindFeatures(button, features, gone) { listener.onClick(button) }
}
