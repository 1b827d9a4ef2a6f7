package x2

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

/** WindowInsetsCompat under its relocated name; [a] stands for its implementation, whose g() is getInsets(). */
class z0_2(val compat: WindowInsetsCompat) {
    val a = Impl()

    inner class Impl {
        fun g(typeMask: Int) = InsetsValues(compat.getInsets(typeMask))
    }

    /** androidx Insets with its fields under their relocated names: a left, b top, c right, d bottom. */
    class InsetsValues(insets: Insets) {
        val a = insets.left
        val b = insets.top
        val c = insets.right
        val d = insets.bottom
    }
}
