package extensions

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [block] with the new text after each edit. */
fun EditText.onTextChanged(block: (String) -> Unit) {
    doAfterTextChanged { block(it?.toString().orEmpty()) }
}
