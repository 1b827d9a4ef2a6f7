// Stand-in for the Close chat SDK's avatar-and-time view (not served): a plain text view.
package com.starlightideas.close.ui.chat.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ChatAvatarAndTimeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
