/*
 * Holds direct references to the views of a "participant started" update: its profile-state
 * button, avatar, initials, action button, donut progress, date and title.
 */
package app.viewbinding

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress
import nu.veldezo.event_core.components.EventProfileStateButton

/** View binding of a "participant started" update (R.layout 0x7f0d016c). */
class StartedUpdateBinding(
    val rootView: ConstraintLayout,
    val profileState: EventProfileStateButton,
    val avatar: ImageView,
    val initials: TextView,
    val actionButton: AppCompatButton,
    val progress: DonutProgress,
    val date: TextView,
    val title: TextView,
) : ViewBinding {
    /**
     * Returns the constraint layout passed in as the root, as ViewBinding requires.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
