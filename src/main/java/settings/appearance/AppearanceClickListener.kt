/*
 * Handles clicks on the appearance settings screen according to kind: kind 0 navigates back, and
 * any other kind opens a popup menu anchored to the clicked view with one styled entry for each of
 * the fragment's appearances, in list order.
 */
package settings.appearance

import android.view.View
import androidx.appcompat.widget.PopupMenu
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import textstyle.TextStyler

class AppearanceClickListener(private val fragment: SettingsAppearanceFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.navController.navigateUp()
            else -> {
                val popup = PopupMenu(fragment.requireContext(), view)
                var ordinal = 0
                for (mode in fragment.appearances) {
                    val menu = popup.menu
                    val context = fragment.requireContext()
                    val title = fragment.getString(mode.nameRes)
                    // Each item's id is its index in appearances, which AppearanceMenuItemListener
                    // uses to find the chosen entry again, so the two must stay in step.
                    menu.add(0, ordinal, ordinal, TextStyler.style(context, title))
                    ordinal++
                }
                popup.setOnMenuItemClickListener(AppearanceMenuItemListener(fragment))
                popup.show()
            }
        }
    }
}
