package marker

import android.graphics.Bitmap

/** A participant drawn on the map: its marker [image], avatar and name, at the position's [time]. */
data class ParticipantMarker(
    val participantId: Long,
    val image: Bitmap?,
    val avatarUrl: String?,
    val name: String,
    val time: java.time.ZonedDateTime?,
    val isSelected: Boolean,
)
