package windowinsets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/** A view kept clear of the system bars; [kind] 21 (start-number confetti): the top, 23 (QR sheet content): the bottom. */
class InsetsListener(val kind: Int, val flags: Byte = 0) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        if (kind == 21) view.updatePadding(top = bars.top) else view.updatePadding(bottom = bars.bottom)
        return insets
    }
}
