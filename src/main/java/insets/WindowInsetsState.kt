package insets

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** A view's window insets (WindowInsetsCompat); [impl] reads the insets of a type mask. */
class WindowInsetsState(val compat: WindowInsetsCompat) {
    val impl = Impl()

    inner class Impl {
        fun insetsOf(typeMask: Int): Insets = compat.getInsets(typeMask)
    }
}
