package participants

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Participant

/** A list of participants whose row tap (DispatchLambda kind 19) hands the participant to [onParticipantClick]. */
abstract class ParticipantHolder(diffCallback: DiffUtil.ItemCallback<Any>, val onParticipantClick: (Participant) -> Unit) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {
    public override fun getItem(position: Int): Any = super.getItem(position)
}
