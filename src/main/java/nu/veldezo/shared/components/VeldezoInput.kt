package nu.veldezo.shared.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible

/** The Veldezo text field: an edit field (hint and inputType from the layout) with its error line below. */
class VeldezoInput(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    val editText = EditText(context)
    val errorText = TextView(context).apply { isVisible = false }

    init {
        orientation = VERTICAL
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.hint, android.R.attr.inputType)).apply {
            editText.hint = getText(0)
            if (hasValue(1)) editText.inputType = getInt(1, 0)
            // inputType "none": a picker field, whose taps go to this view's click listener
            if (hasValue(1) && getInt(1, 0) == 0) editText.apply { isFocusable = false; isClickable = false }
            recycle()
        }
        addView(editText)
        addView(errorText)
    }

    fun setText(text: CharSequence?) = editText.setText(text)

    /** Shows [error] under the field; null clears it. */
    fun setError(error: CharSequence?) {
        errorText.text = error
        errorText.isVisible = error != null
    }

    /** The same from a string resource. */
    fun setError(error: Int?) = setError(error?.let { context.getText(it) })

    fun setIconTint(color: Int) {
        editText.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    fun setErrorBackgroundColor(color: Int) = errorText.setBackgroundColor(color)
}
