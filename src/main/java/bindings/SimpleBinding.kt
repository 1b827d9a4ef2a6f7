package bindings

import android.view.View

/** View binding of a row with no bound views but its root. */
class SimpleBinding(@JvmField val root: View)
