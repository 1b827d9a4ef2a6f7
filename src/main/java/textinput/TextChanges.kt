package textinput

import android.widget.TextView
import androidx.core.widget.doAfterTextChanged

/** Hands [view]'s text to [onChange] after each edit. */
fun observeTextChanges(view: TextView, onChange: (String) -> Unit) {
    view.doAfterTextChanged { onChange(it.toString()) }
}
