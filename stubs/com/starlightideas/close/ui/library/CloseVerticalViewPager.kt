// Stand-in for the Close chat SDK's vertical pager (not served): a ViewPager; the app only turns its page.
package com.starlightideas.close.ui.library

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

class CloseVerticalViewPager(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs)
