package text

import android.text.Editable
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/** Text watchers in their static form. */
object TextChanges {
    fun afterTextChanged(editText: EditText, action: (Editable?) -> Unit) {
        editText.doAfterTextChanged(action)
    }
}
