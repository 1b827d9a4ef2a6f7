/*
 * Builds its title and switch in code rather than from a layout, and keeps both in binding for
 * callers.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.switchmaterial.SwitchMaterial

/** The app's settings-style row: a title and a switch. */
class SwitchItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    /** The row's views. */
    class Binding(val titleView: TextView, val switchView: View)

    val binding = Binding(TextView(context), SwitchMaterial(context))

    init {
        orientation = HORIZONTAL
        /**
         * Width 0 with weight 1 lets the title fill the space the switch leaves, which pushes the
         * switch to the end.
         */
        addView(binding.titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(binding.switchView)
    }

    fun setTitle(title: String) {
        binding.titleView.text = title
    }

    /**
     * The cast holds because binding always builds the switch as a SwitchMaterial; a null listener
     * removes the current one.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) =
        (binding.switchView as SwitchMaterial).setOnCheckedChangeListener(listener)
}
