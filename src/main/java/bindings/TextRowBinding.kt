package bindings

import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** A row that is one text view ([kind] 3: a settings header). */
class TextRowBinding(private val rootView: TextView, @JvmField val text: TextView, @JvmField val kind: Int) : ViewBinding {
    override fun getRoot(): TextView = rootView
}
