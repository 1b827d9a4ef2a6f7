/*
 * Draws the drawable resource id as a Material Icon tinted with tint, with no content description,
 * so it carries no accessibility label.
 */
package icons

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [id] as an icon tinted [tint]. */
@Composable
fun ResourceIcon(modifier: Modifier, id: Int, tint: Color) {
    Icon(painter = painterResource(id), contentDescription = null, modifier = modifier, tint = tint)
}
