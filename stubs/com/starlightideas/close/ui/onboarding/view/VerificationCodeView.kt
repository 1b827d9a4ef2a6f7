// Stand-in for the Close chat SDK's verification code view (not served): two three-digit halves, an error and a retry button.
package com.starlightideas.close.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.starlightideas.close.ui.view.PasteActionEditText

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val codeStart: PasteActionEditText, val codeEnd: PasteActionEditText, val retryButton: Button)

    val binding = Binding(PasteActionEditText(context), PasteActionEditText(context), Button(context))

    var onCodeEntered: ((String) -> Unit)? = null

    init {
        addView(binding.codeStart)
        addView(binding.codeEnd)
        addView(binding.retryButton)
    }

    fun setRetryButtonVisible(visible: Boolean) {
        binding.retryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setError(error: CharSequence?) {
        binding.codeEnd.error = error
    }
}
