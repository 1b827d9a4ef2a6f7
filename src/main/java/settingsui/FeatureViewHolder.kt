package settingsui

import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.global.Feature
import viewbindings.FeatureItemBinding

/** A row of the features screen: a click hands its feature to [onFeatureClick]. */
class FeatureViewHolder(val binding: FeatureItemBinding, val onFeatureClick: (Feature) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    fun onClick(feature: Feature) = onFeatureClick(feature)
}
