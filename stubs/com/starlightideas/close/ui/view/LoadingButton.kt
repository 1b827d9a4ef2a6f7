// Stand-in for the Close chat SDK's loading button (not served): a material button, disabled for a moment after a tap.
package com.starlightideas.close.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.material.button.MaterialButton

class LoadingButton(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    class Binding(val materialButton: MaterialButton)

    val binding = Binding(MaterialButton(context).also { addView(it) })

    /** Enables the button again (posted 500 ms after a tap, MultiActionClickListener kind 15). */
    val resetTask = Runnable { binding.materialButton.isEnabled = true }
}
