package app.ui

import graphics.Colors

/** Compose's Color.copy(alpha) in its compiled (packed) form: graphics.Colors.withAlpha, for Java callers. */
object ColorUtils {
    @JvmStatic
    fun copyWithAlpha(color: Long, alpha: Float, mask: Int): Long = Colors.withAlpha(color, alpha, mask)
}
