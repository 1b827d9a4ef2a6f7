package app.databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of the filter's picker rows (date and text pickers; [kind] is the merged binding's index). */
class PickerFieldBinding(
    private val rootView: LinearLayout,
    val clearButton: ImageView,
    val input: EditText,
    val icon: ImageView,
    val header: LinearLayout,
    val title: TextView,
    val kind: Int,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
