package ui

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/** Kind 0: the app bar's outline, its bottom corners rounded (24dp). */
class AppBarOutlineProvider(val target: View, val kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        val radius = 24 * view.resources.displayMetrics.density
        outline.setRoundRect(0, -radius.toInt(), view.width, view.height, radius)
    }
}
