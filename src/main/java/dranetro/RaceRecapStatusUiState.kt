/*
 * Immutable snapshot of the race recap status screen: string resource ids for the title and
 * subtitle, an optional player, participant, race, pace, map and video URL, and flags for recap
 * availability, TracxPlus, main button enabling and navigation to subscribe.
 */
package dranetro

import androidx.media3.exoplayer.ExoPlayer
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Race

data class RaceRecapStatusUiState(
    val title: Int,
    val subtitle: Int,
    val player: ExoPlayer?,
    val participant: Participant?,
    val race: Race?,
    val pace: String?,
    val map: Any?,
    val videoUrl: String?,
    val isRaceRecapAvailable: Boolean,
    val hasTracxPlus: Boolean,
    val isMainButtonEnabled: Boolean,
    val navigateToTracxPlusSubscribe: Boolean
)
