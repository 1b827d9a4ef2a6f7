/*
 * Draws a stat cell as one vertically centred row: a 16 dp icon tinted in the given colour, a 4 dp
 * gap, then the text in the same colour. Java callers reach it as StatItem.render through the JVM
 * name statItemCell.
 */
package app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A stat cell: its [icon] tinted with [colour], [padding] around the icon, and its [text] in [colour] beside it. */
@Composable
@JvmName("statItemCell")
fun StatItemCell(@DrawableRes icon: Int, colour: Color, text: String, padding: Dp = 0.dp) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Padding comes before size, so it surrounds the 16 dp icon and widens its slot: padding 4
        // dp gives 4 + 16 + 4 = 24 dp. Because there is no content description, screen readers
        // skip the icon.
        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.padding(padding).size(16.dp), tint = colour)
        Spacer(Modifier.width(4.dp))
        Text(text = text, color = colour)
    }
}
