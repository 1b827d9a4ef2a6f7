/*
 * Groups the settings screen's root FrameLayout with its action button, top container, progress
 * views and RecyclerView. It has no inflate or bind, so whoever creates it must pass views that
 * were already found.
 */
package nu.veldezo.event_core.databinding

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.components.EventActionButton

/** View binding of the settings screen; bound by app.event.settings.SettingsBinderFunction. */
class FragmentSettingsBinding(
    private val rootView: FrameLayout,
    val actionButton: EventActionButton,
    val topContainer: LinearLayout,
    val progressBar: ProgressBar,
    val progressContainer: FrameLayout,
    val recyclerView: RecyclerView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
