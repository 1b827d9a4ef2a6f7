/*
 * Reacts to a choice in the appearance popup. It finds the chosen appearance by the menu item id,
 * stores its setting under "dark_mode_setting" in the default preferences, passes it to
 * NightMode.apply and pushes it into the view model's darkModeState so bound views update. The
 * same object also acts as an insets listener that turns bar insets into margins on the fragment's
 * container.
 */
package settings.appearance

import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import compat.NightMode
import insets.InsetsListener
import insets.WindowInsetsState
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import app.prefs.PreferenceStore

class AppearanceMenuItemListener(private val fragment: SettingsAppearanceFragment) : InsetsListener, PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val viewModel = fragment.viewModel
        // The item id is an index into appearances, as set up by AppearanceClickListener; an id
        // outside the list throws IndexOutOfBoundsException.
        val appearance = fragment.appearances[item.itemId]
        val editor = PreferenceStore.defaultPreferences.edit()
        editor.putInt("dark_mode_setting", appearance.setting)
        editor.apply()
        NightMode.apply(appearance.setting)
        viewModel.darkModeState.k(appearance)
        // Returning true marks the click as consumed.
        return true
    }

    // Keeps the container clear of the system bars on the left, right and top.
    override fun onApplyInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val bars = insets.impl.insetsOf(519)
        val container = fragment.binding.container
        val params = container.layoutParams as ViewGroup.MarginLayoutParams
        params.leftMargin = bars.left
        params.rightMargin = bars.right
        params.topMargin = bars.top
        // Assigning layoutParams back, rather than only changing the margins on the object,
        // triggers a new layout pass with the new margins.
        container.layoutParams = params
        return insets
    }
}
