/*
 * Wraps one image call as a two-argument composable function object: it keeps every image
 * parameter and, when invoked with a Composer, calls Image with those values, that composer and
 * the stored flags.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose2

import app.ui.compose2.CompiledImage.Image
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import kotlin.jvm.internal.Lambda

class ComposableCallback(
    val painter: Painter,
    val contentDescription: String?,
    val modifier: Modifier,
    val alignment: Alignment,
    val contentScale: ContentScale,
    val alpha: Float,
    val colorFilter: ColorFilter?,
    val flags: Int,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Sets the lowest bit of the stored flags before passing them through updateChangedFlags;
        // the incoming int p2 takes no part in the result.
        val changed = updateChangedFlags(flags or 1)
        Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter, p1, changed, changedFlags)
    }
}
