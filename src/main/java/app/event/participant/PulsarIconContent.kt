/*
 * Returns a composable row content that draws the given marker icon in white on an 18 dp tile of
 * the tint colour, with rounded corners and 3 dp padding; it draws only and holds no state.
 */
package app.event.participant

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import marker.MarkerIcon

/**
 * Draws the pulsar icon in white on a rounded background of [tintColor].
 */
fun PulsarIconContent(tintColor: Color, icon: MarkerIcon): @Composable RowScope.() -> Unit = {
    Box(
        modifier = Modifier
            .size(18.dp)
            .clip(RoundedCornerShape(10))
            .background(tintColor)
            .padding(3.dp)
    ) {
        // The icon is held to the 12 dp square left inside the 18 dp box after 3 dp padding on
        // each side. It has no content description, so accessibility services do not announce it.
        Icon(
            painter = painterResource(icon.iconRes),
            contentDescription = null,
            tint = Color.White,
        )
    }
}
