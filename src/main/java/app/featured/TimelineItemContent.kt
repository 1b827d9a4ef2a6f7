/*
 * Draws the body of one timeline card from a ListUpdate.General, choosing among three layouts by
 * whether it has an image URL and whether it is highlighted. With an image, a header with a
 * gradient overlay sits above the plain text column. Without an image, a highlighted update gets a
 * tinted block with white text, and any other update gets the plain column. The same
 * ActionDispatcher goes to every d_2.x and G1_2.d call, and the context is used only for date
 * formatting.
 */
package app.featured

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.dates.formatTimelineDate
import app.event.ActionDispatcher
import app.theme.AppColors
import coil3.compose.AsyncImage
import com.google.android.gms.internal.measurement.G1_2
import com.google.common.reflect.d_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.ListUpdate

@Composable
fun TimelineItemContent(
    update: ListUpdate.General,
    selection: ActionDispatcher,
    context: Context
) {
    // The fields are read once up front. The branches below test imageUrl and isHighlighted
    // together, so a change to either flag moves the item to a different layout.
    val date = update.date
    val showLabel = update.showLabel
    val isHighlighted = update.isHighlighted
    val imageUrl = update.imageUrl

    Column {
        // Image header, only when the update has an image
        if (imageUrl != null) {
            Box(modifier = Modifier.fillMaxWidth().weight(0.4f)) {
                // The image fills the header box, constrained to a 1.25 width-to-height ratio and
                // cropped to fit.
                AsyncImage(
                    model = update.imageUrl,
                    contentDescription = null,
                    modifier = d_2.x(Modifier.fillMaxSize().aspectRatio(1.25f), selection),
                    contentScale = ContentScale.Crop
                )
                // Highlighted items get a vertical gradient over the full height of the header.
                if (isHighlighted) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(Brush.verticalGradient(listOf(Color(0x00091E42), Color(0xFF091E42))))
                    )
                } else {
                    // Other items keep the top 44% of the image clear and darken from there to
                    // black at the bottom, which gives the white label at BottomStart contrast.
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(
                                Brush.verticalGradient(
                                    0f to Color.Transparent,
                                    0.44f to Color.Transparent,
                                    1f to Color.Black
                                )
                            )
                    )
                }
                // The weighted Spacer takes all the free width, which pushes whatever G1_2.d emits
                // to the end of the 16dp-padded row.
                if (isHighlighted) {
                    Row(modifier = Modifier.padding(16.dp)) {
                        Spacer(modifier = Modifier.weight(1f))
                        G1_2.d(selection)
                    }
                }
                // When there is an image, the read label sits in white over the header's
                // bottom-left corner. The case without an image is handled in the text column.
                if (showLabel) {
                    Text(
                        text = stringResource(R.string.timeline_item_read),
                        modifier = Modifier.align(Alignment.BottomStart).padding(16.dp),
                        color = Color.White,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
        }

        // This branch runs only when there is no image and the item is highlighted. For example,
        // imageUrl = null, isHighlighted = true and showLabel = true shows no read label, because
        // the label check sits in the other branch.
        if (imageUrl == null && isHighlighted) {
            // Highlighted update without image: tinted background with white text
            Box(modifier = Modifier.fillMaxWidth()) {
                // matchParentSize sizes the tint to the outer Box after the Column has been
                // measured, so the tint follows the text height without adding to it. Because it
                // is drawn first, it sits behind the text.
                Box(modifier = d_2.x(Modifier.matchParentSize().background(AppColors.highlight), selection))
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Row {
                        // The title takes weight 1, so G1_2.d stays at the row's end even when the
                        // title wraps to two lines.
                        Text(
                            text = update.title,
                            modifier = Modifier.weight(1f),
                            color = Color.White,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.h2
                        )
                        G1_2.d(selection)
                    }
                    Text(
                        text = update.description,
                        modifier = Modifier.padding(bottom = 8.dp),
                        color = Color.White,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3,
                        style = MaterialTheme.typography.body1
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End
                    ) {
                        Text(
                            text = formatTimelineDate(date, context),
                            color = Color.White,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                }
            }
        } else {
            // The plain text column is used for every item with an image, highlighted or not, and
            // for items without an image that are not highlighted.
            Column(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The label is drawn here only for items without an image, because with an image
                // it is already drawn over the header.
                if (imageUrl == null && showLabel) {
                    Text(
                        text = stringResource(R.string.timeline_item_read),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.subtitle1
                    )
                }
                Text(
                    text = update.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.h2
                )
                // The description is capped at 2 lines under an image and 3 lines without one. For
                // example, a five-line description shows two lines and an ellipsis when imageUrl
                // is set.
                Text(
                    text = update.description,
                    modifier = Modifier.padding(bottom = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = if (imageUrl != null) 2 else 3,
                    style = MaterialTheme.typography.body1
                )
                // The date is right-aligned by End arrangement in a full-width row and is
                // formatted from the update's date with the passed context.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.End
                ) {
                    Text(
                        text = formatTimelineDate(date, context),
                        style = MaterialTheme.typography.subtitle2
                    )
                }
            }
        }
    }
}
