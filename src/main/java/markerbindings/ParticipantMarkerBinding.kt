package markerbindings

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** View binding of a participant's map marker (marker_participant): the picture, or the [iconLabel] without one. */
class ParticipantMarkerBinding(
    val root: ConstraintLayout,
    val background: ImageView,
    val icon: ImageView,
    val iconLabel: TextView,
)
