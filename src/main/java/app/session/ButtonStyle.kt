package app.session

import androidx.annotation.StringRes
import nu.veldezo.event_core.R

/** How the event's action buttons are worded. */
enum class ButtonStyle(@StringRes val buttonTextRes: Int) {
    DEFAULT(R.string.participant_detail_reorder),
}
