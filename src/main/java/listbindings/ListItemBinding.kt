package listbindings

import android.view.View

/** View binding of a clickable list row (its root only). */
class ListItemBinding(@JvmField val root: View)
