@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.ui.text.input

import android.view.View

/** TextInputServiceAndroid (internal) under its R8 name: [a] its view. */
internal typealias x_2 = TextInputServiceAndroid

internal val x_2.a: View
    get() = view
