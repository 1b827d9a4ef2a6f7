package bindings

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * The settings rows' bindings in one class, by [kind]: 13 a button row (divider, icon, title), 14 the image row
 * (image, second image, text), 15 a value row (divider, title, value).
 */
class SettingsRowBinding(
    private val rootView: ViewGroup,
    @JvmField val first: View,
    @JvmField val second: View,
    @JvmField val third: View,
    @JvmField val kind: Int,
) : ViewBinding {
    override fun getRoot(): ViewGroup = rootView
}
