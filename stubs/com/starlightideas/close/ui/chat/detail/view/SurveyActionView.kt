// Stand-in for the Close chat SDK's survey action view (not served): a plain text view with its click action
// (the app's ClickDispatcher kind 26 runs it).
package com.starlightideas.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import app.coroutines.ClickDispatcher
import androidx.appcompat.widget.AppCompatTextView

class SurveyActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onActionClick: (() -> Unit)? = null

    init {
        setOnClickListener(ClickDispatcher(26, this))
    }
}
