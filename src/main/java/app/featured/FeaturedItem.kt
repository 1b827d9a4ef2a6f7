/*
 * Renders one featured entry as a square, full-width area with 16 dp horizontal padding, 14 dp
 * rounded corners and a click handler, and draws the inner layout with FeaturedItemContent. A
 * click passes the same featured value back through onItemClick. The local Context and one
 * ActionDispatcher are created here and handed down to the content.
 */
package app.featured

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.state.ActionDispatcher

import nu.veldezo.event_core.data.model.ListUpdate

@Composable
fun FeaturedItem(
    featured: ListUpdate.Featured,
    onItemClick: (ListUpdate.Featured) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // remember keeps a single ActionDispatcher for as long as this item stays in the composition,
    // so every recomposition passes the same instance down to the content.
    val clickState = remember { ActionDispatcher() }

    ha.b_2.a(
        Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .padding(horizontal = 16.dp)
            .clickable {
                onItemClick(featured)
            },
        RoundedCornerShape(14.dp),
    ) {
        FeaturedItemContent(featured, clickState, context)
    }
}
