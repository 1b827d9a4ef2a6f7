package databinding

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventProfileStateButton

/** View binding of R.layout.event_profile_state_button (a merge layout: its root is the button), as the Android build generates it; bound by app.event.settings.LambdaDispatcher kind 1. */
class EventProfileStateButtonBinding(
    private val rootView: EventProfileStateButton,
    val editImage: ImageView,
    val avatar: ImageView,
    val uploadProgress: ProgressBar,
) : ViewBinding {
    override fun getRoot(): EventProfileStateButton = rootView
}
