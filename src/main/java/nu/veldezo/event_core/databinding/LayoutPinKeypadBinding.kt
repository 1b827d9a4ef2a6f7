/*
 * Binds a GridLayout keypad by casting the given view and finding its clear and delete buttons.
 * There is no inflate method, so a caller that already has the keypad view supplies it, as
 * FragmentSettingsPinCodeBinding does.
 */
package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.layout_pin_keypad (digit keys tagged "digit0".."digit9"), as the Android build generates it. */
class LayoutPinKeypadBinding private constructor(
    private val rootView: GridLayout,
    val clearButton: TextView,
    val deleteButton: ImageButton,
    val grid: GridLayout,
) : ViewBinding {
    override fun getRoot(): GridLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): LayoutPinKeypadBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            // grid is not looked up: it is rootView itself, so grid and getRoot() are the same
            // GridLayout.
            return LayoutPinKeypadBinding(rootView as GridLayout, required(R.id.clear_button), required(R.id.delete_button), rootView)
        }
    }
}
