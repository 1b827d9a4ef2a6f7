/*
 * Holds a list row backed by a SportFilterBinding: construction registers the holder through
 * attachHolder and tints the progress stroke, and unbind releases the row's image.
 */
package app.featured

import androidx.lifecycle.A_2
import app.adapter.ItemHolder
import app.binding.SportFilterBinding
import app.event.ListenerHolder
import app.eventcore.tasks.Unbindable
import app.holder.attachHolder
import app.ui.Colors
import app.viewmodel.JobHolder
import coil3.dispose
import nu.veldezo.event_core.feature.timeline.TimelineFragment

class LegacyTimelineViewHolder(
    val binding: SportFilterBinding,
    fragment: TimelineFragment,
    listenerHolder: ListenerHolder
) : ItemHolder(binding.root), Unbindable {

    var job: JobHolder? = null

    val lifecycleOwner: A_2 = fragment

    init {
        attachHolder(this, listenerHolder)
        binding.progress.finishedStrokeColor = Colors.primary()
    }

    /**
     * Cancels any pending Coil request before clearing the drawable, so a late result cannot land
     * on a recycled row.
     */
    override fun unbind() {
        binding.image.dispose()
        binding.image.setImageDrawable(null)
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
