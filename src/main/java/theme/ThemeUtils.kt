package theme

import android.content.Context

/** Colours of a context's theme (util.resolveColor in the static form SwitchSupplier calls). */
object ThemeUtils {
    fun resolveColor(context: Context, attr: Int): Int = util.resolveColor(context, attr)
}
