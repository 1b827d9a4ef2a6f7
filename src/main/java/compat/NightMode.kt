package compat

import androidx.appcompat.app.AppCompatDelegate

/** AppCompat's default night mode (AppCompatDelegate.setDefaultNightMode). */
object NightMode {
    @JvmStatic
    fun apply(mode: Int) = AppCompatDelegate.setDefaultNightMode(mode)
}
