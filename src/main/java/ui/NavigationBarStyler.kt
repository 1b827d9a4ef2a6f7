package ui

import android.content.res.ColorStateList
import com.google.android.material.navigation.NavigationBarView

/** Colours a navigation bar's items: [selectedColor] for the checked one, [unselectedColor] for the others. */
object NavigationBarStyler {
    fun applyColors(navigationBar: NavigationBarView, selectedColor: Int, unselectedColor: Int) {
        val colors = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(selectedColor, unselectedColor),
        )
        navigationBar.itemIconTintList = colors
        navigationBar.itemTextColor = colors
    }
}
