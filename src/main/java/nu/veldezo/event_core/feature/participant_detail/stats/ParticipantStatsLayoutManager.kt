package nu.veldezo.event_core.feature.participant_detail.stats

import android.content.Context
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

/** The participant stats laid out in wrapping rows of [spanCount]. */
class ParticipantStatsLayoutManager(context: Context, val spanCount: Int) :
    FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
