package app.featured

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

/** Laps of the followed participants, with the live and finished sections shown or not. */
class ParticipantLapViewHolder(
    val composeView: ComposeView,
    val context: Context,
    val liveVisible: Boolean,
    val finishedVisible: Boolean,
    val onHeaderClick: () -> Unit,
    val onItemClick: () -> Unit,
    val onNavigate: () -> Unit,
) : RecyclerView.ViewHolder(composeView)
