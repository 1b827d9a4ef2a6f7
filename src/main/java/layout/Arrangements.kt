package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

/** foundation-layout's arrangements. */
object Arrangements {
    /** A column's default arrangement (Top). */
    val VERTICAL: Arrangement.Vertical = Arrangement.Top

    /** Items [space] dp apart, placed by [alignment]. */
    fun spacedBy(space: Int, alignment: Alignment.Horizontal): Arrangement.Horizontal = Arrangement.spacedBy(space.dp, alignment)
}
