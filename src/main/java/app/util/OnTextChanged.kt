package app.util

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Calls [onChanged] with [input]'s text after each edit. */
fun onTextChanged(input: EditText, onChanged: (String) -> Unit) {
    input.doAfterTextChanged { onChanged(it?.toString().orEmpty()) }
}
