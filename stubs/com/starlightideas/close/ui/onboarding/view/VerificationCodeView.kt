// Stand-in for the Close chat SDK's verification code view (not served): two three-digit halves, an error, a retry
// button and a confirm button (the app's ClickDispatcher kind 28 hands the code on).
package com.starlightideas.close.ui.onboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import app.coroutines.ClickDispatcher
import com.starlightideas.close.ui.view.PasteActionEditText

class VerificationCodeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    class Binding(val codeStart: PasteActionEditText, val codeEnd: PasteActionEditText, val retryButton: Button, val confirmButton: Button)

    val binding = Binding(PasteActionEditText(context), PasteActionEditText(context), Button(context), Button(context))

    var onCodeEntered: ((String) -> Unit)? = null

    init {
        addView(binding.codeStart)
        addView(binding.codeEnd)
        addView(binding.retryButton)
        addView(binding.confirmButton)
        binding.confirmButton.setOnClickListener(ClickDispatcher(28, this))
    }

    fun setRetryButtonVisible(visible: Boolean) {
        binding.retryButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setError(error: CharSequence?) {
        binding.codeEnd.error = error
    }
}
