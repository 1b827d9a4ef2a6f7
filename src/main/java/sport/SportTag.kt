/*
 * Draws a sport's pill-shaped tag from three resource ids. It lays out a row holding a 16 dp icon
 * and the name, both white, spaced 4 dp apart and centred vertically, on a background of the given
 * colour with 12 dp rounded corners.
 */
package sport

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** A sport's tag: its icon and name in white on the sport's colour. */
@Composable
fun SportTag(iconRes: Int, nameRes: Int, colorRes: Int) {
    Row(
        modifier = Modifier.background(colorResource(colorRes), RoundedCornerShape(12.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no content description, accessibility services read only the name beside the icon.
        Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(16.dp), tint = Color.White)
        Text(text = stringResource(nameRes), color = Color.White)
    }
}
