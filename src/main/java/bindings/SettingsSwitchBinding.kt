/*
 * Binds the settings switch row. bind takes the inflated root, which it casts to RelativeLayout,
 * and finds the divider, icon, title and switch by id for the binding's fields.
 */
package bindings

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import nu.veldezo.event_core.R

/** View binding of a settings switch row (layout settings_item_switch). */
class SettingsSwitchBinding(
    val container: RelativeLayout,
    val divider: View,
    val icon: ImageView,
    val title: TextView,
    val switchView: SwitchMaterial,
) : ViewBinding {
    override fun getRoot(): RelativeLayout = container

    companion object {
        /**
         * The cast throws ClassCastException when the root is not a RelativeLayout. The lookups
         * run in constructor-argument order.
         */
        @JvmStatic
        fun bind(view: View) = SettingsSwitchBinding(
            view as RelativeLayout, view.findViewById(R.id.finish_divider), view.findViewById(R.id.image),
            view.findViewById(R.id.update_title), view.findViewById(R.id.settings_switch),
        )
    }
}
