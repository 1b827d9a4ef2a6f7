/*
 * Holds ready references to the views of a finished-participant update row, so callers read each
 * child view through a field instead of searching the layout; the ConstraintLayout passed as
 * rootView is what getRoot hands back as the row itself.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventProfileStateButton

/** View binding of a "participant finished" update (R.layout 0x7f0d016b). */
class FinishedUpdateBinding(
    val rootView: ConstraintLayout,
    val progressText: TextView,
    val divider: View,
    val result: TextView,
    val profileState: EventProfileStateButton,
    val avatar: ImageView,
    val initials: TextView,
    val progress: DonutProgress,
    val date: TextView,
    val title: TextView,
) : ViewBinding {
    /**
     * The covariant return type gives callers the ConstraintLayout without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
