@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Qb

import android.view.View
import androidx.compose.ui.text.input.InputMethodManagerImpl

/** Compose UI's InputMethodManagerImpl (internal) under its R8 name: [a] its view (private, read by reflection). */
internal typealias c_2 = InputMethodManagerImpl

internal val c_2.a: View
    get() = InputMethodManagerImpl::class.java.getDeclaredField("view").apply { isAccessible = true }.get(this) as View
