/*
 * Serves NotificationsFragment through two interfaces: k() starts a refresh of its view model in
 * viewModelScope, and t() sets the content container's top margin from field b of the value read
 * from the insets, then returns the insets as received.
 */
package app.coroutines

import E4.k_2
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.feature.notifications.NotificationsFragment
import x2.x_2
import x2.z0_2

class NotificationsInsetsListener(
    val fragment: NotificationsFragment,
) : k_2,
    x_2 {
    override fun k() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch {
            viewModel.refresh()
        }
    }

    override fun t(
        view: View,
        windowInsets: z0_2,
    ): z0_2 {
        val systemInsets = windowInsets.a.g(519)

        val container = fragment.binding.content
        val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = systemInsets.b
        // The layout params are assigned back to the container so the new margin is applied;
        // changing the field alone would not trigger a new layout.
        container.layoutParams = layoutParams

        return windowInsets
    }
}
