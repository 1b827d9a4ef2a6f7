// Stand-in for the Close chat SDK's survey action view (not served): a plain text view with its click action.
package com.starlightideas.close.ui.chat.detail.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class SurveyActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var onActionClick: (() -> Unit)? = null
}
