/*
 * Shows one profile header row in a RecyclerView, or none when disabled. Setting the participant
 * redraws the row. Binding fills in the name, or a fallback string when there is no participant.
 * It shows the sign-in button only when c2_2.q() returns null, and routes taps on the name,
 * sign-in and settings to the constructor's callbacks.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.c2_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant

/**
 * The timeline's profile header, shown when the profile feature is on: the user's participant (a tap passes it to
 * [onClick]), sign in while signed out, and the settings.
 */
class ProfileHeaderAdapter(
    val fragment: Fragment,
    val enabled: Boolean,
    val onClick: (Any?) -> Unit,
    val onSignIn: () -> Unit,
    val onSettings: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var participant: Participant? = null
        set(value) {
            field = value
            // The whole set is refreshed because the single row's content depends on this value.
            notifyDataSetChanged()
        }

    /**
     * Zero rows when disabled, so the header takes no space in the list.
     */
    override fun getItemCount() = if (enabled) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_profile_header, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        view.findViewById<TextView>(R.id.profile_name).apply {
            text = participant?.name ?: context.getString(R.string.timeline_profile)
            // The listener reads participant at tap time, so it passes the current value, which
            // may be null.
            setOnClickListener { onClick(participant) }
        }
        view.findViewById<View>(R.id.sign_in).apply {
            isVisible = c2_2.q() == null
            setOnClickListener { onSignIn() }
        }
        view.findViewById<View>(R.id.settings).setOnClickListener { onSettings() }
    }
}
