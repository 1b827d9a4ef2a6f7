package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** Keeps a screen's content clear of the system bars; [kind] 14 the profile setup (top and bottom), 10 the QR sheet (bottom). */
class FragmentInsetsListener(val kind: Int, val fragment: Any?) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        when (kind) {
            14 -> view.updatePadding(top = bars.top, bottom = bars.bottom)
            else -> view.updatePadding(bottom = bars.bottom)
        }
        return insets
    }
}
