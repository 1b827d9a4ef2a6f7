/*
 * Draws a point-of-interest pin as a sized Box with a circular background and no content of its
 * own, described for accessibility and clickable.
 */
package markers

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A round pin of [color] for a point of interest; a tap selects it ([onSelect]) and reports it ([onClick]). */
@Composable
fun MarkerPin(
    modifier: Modifier,
    size: Dp,
    name: String,
    description: String?,
    color: Color,
    onClick: () -> Unit,
    onSelect: () -> Unit,
) {
    // Size is set before the background paints it. The description joins name and description with
    // ": ", giving "Water: 2 km", or the name alone when description is null. A tap runs onSelect
    // before onClick.
    Box(
        modifier
            .size(size)
            .background(color, CircleShape)
            .semantics { contentDescription = listOfNotNull(name, description).joinToString(": ") }
            .clickable { onSelect(); onClick() }
    )
}
