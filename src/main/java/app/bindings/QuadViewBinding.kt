package app.bindings

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding

/**
 * A binding of four looked-up views ([kind] is the merged binding's index; each kind passes them in its own
 * order): kind 6, the text input row, (clear button, input, header, title); kinds 4 and 5, the slider rows,
 * (slider, header, title, value label).
 */
class QuadViewBinding(
    private val rootView: LinearLayout,
    first: View,
    second: View,
    third: View,
    fourth: View,
    val kind: Int,
) : ViewBinding {
    val accessoryView: View = if (kind == 6) first else second
    val controlView: View = if (kind == 6) second else first
    val auxiliaryView: View = if (kind == 6) third else fourth
    val titleView: View = if (kind == 6) fourth else third

    override fun getRoot(): LinearLayout = rootView
}
