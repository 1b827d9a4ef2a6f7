@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package g

import androidx.activity.OnBackPressedCallback

/**
 * androidx.activity's OnBackPressedCallback under its R8 name: [a] its isEnabled field (written without the
 * setter's change callback, by reflection: the field is private), [c] its enabledChangedCallback.
 */
typealias s_2 = OnBackPressedCallback

var s_2.a: Boolean
    get() = isEnabled
    set(value) = OnBackPressedCallback::class.java.getDeclaredField("isEnabled")
        .apply { isAccessible = true }.setBoolean(this, value)

val s_2.c: (() -> Unit)?
    get() = enabledChangedCallback
