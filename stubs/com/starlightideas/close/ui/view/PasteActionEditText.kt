// Stand-in for the Close chat SDK's paste-aware text field (not served): a plain edit text.
package com.starlightideas.close.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class PasteActionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatEditText(context, attrs)
