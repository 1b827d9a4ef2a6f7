package x2

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** OnApplyWindowInsetsListener under its relocated name: t() is its onApplyWindowInsets(). */
interface x_2 : OnApplyWindowInsetsListener {
    fun t(view: View, windowInsets: z0_2): z0_2

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat = t(view, z0_2(insets)).compat
}
