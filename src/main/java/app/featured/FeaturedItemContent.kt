/*
 * Stacks a cropped image, a gradient scrim, an optional top row and bottom-aligned texts inside
 * one full-size Box, where later children draw over earlier ones. featured.isActive decides both
 * which gradient is drawn and whether the top row appears at all. The ActionDispatcher from the
 * caller goes to the image's modifier call and to the top-row call. The Context is used only to
 * format the timestamp.
 */
package app.featured

import android.content.Context

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.state.ActionDispatcher
import app.util.formatTimestamp

import com.google.android.gms.internal.measurement.G1_2

import nu.veldezo.event_core.data.model.ListUpdate

// Content of the featured item card: image, gradient overlay, badge row and texts
@Composable
internal fun FeaturedItemContent(
    featured: ListUpdate.Featured,
    clickState: ActionDispatcher,
    context: Context,
) {
    Box(
        modifier = Modifier
            .fillMaxSize(),
    ) {
        // Read once, so the gradient choice and the badge row always branch on the same value
        // within one composition.
        val isActive = featured.isActive

        // Drawn first so that everything after it overlays the image. ContentScale.Crop fills the
        // whole box and cuts off any overflow instead of leaving empty bands.
        T4.k_2.a(
            featured.imageUrl,
            null,
            com.google.common.reflect.d_2.x(Modifier.fillMaxSize(), clickState),
            contentScale = ContentScale.Crop,
        )

        // Background
        if (isActive) {
            // linearGradient without start or end offsets runs diagonally from the top-left to the
            // bottom-right corner. Both colors share the same RGB, with alpha going from 0x00 to
            // 0xFF, so the tint only fades in.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.linearGradient(
                            listOf(
                                Color(0x00091E42),
                                Color(0xFF091E42),
                            ),
                        ),
                    ),
            )
        } else {
            // The color stops leave the top 44% fully transparent, then darken to opaque black at
            // the bottom edge, where the texts sit.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.44f to Color.Transparent,
                            1f to Color.Black,
                        ),
                    ),
            )
        }

        // The 16 dp padding insets both the badge row and the text column from every edge of the
        // image.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
        ) {
            // Badge row
            if (isActive) {
                Row {
                    // A weight of 1f takes all the leftover width, which pushes the next element
                    // to the right end of the row.
                    Spacer(Modifier.weight(1f))
                    G1_2.d(clickState)
                }
            }

            // Meta
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart),
                verticalArrangement = Arrangement
                    .spacedBy(4.dp),
            ) {
                // The column's spacedBy(4.dp) adds to each Text's own bottom padding, so the gap
                // below this line is 4 + 4 = 8 dp.
                Text(
                    text = stringResource(2132017582),
                    modifier = Modifier
                        .padding(
                            bottom = 4.dp,
                        ),
                    color = Color
                        .White,
                    style = MaterialTheme.typography.subtitle1,
                )

                // Titles are capped at two lines, and longer ones end in an ellipsis instead of
                // pushing the column upward.
                Text(
                    text = featured.title,
                    modifier = Modifier
                        .padding(
                            bottom = 4.dp,
                        ),
                    color = Color
                        .White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.h2,
                )

                // The 8 dp padding plus the 4 dp column spacing leaves 12 dp above the timestamp
                // row.
                Text(
                    text = featured.description,
                    modifier = Modifier
                        .padding(
                            bottom = 8.dp,
                        ),
                    color = Color
                        .White,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.body1,
                )

                // A full-width row with End arrangement right-aligns the timestamp, while the
                // column itself stays anchored at the bottom start.
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement
                        .End,
                ) {
                    // The text comes from formatTimestamp, which receives the Context passed down
                    // from FeaturedItem.
                    Text(
                        text = formatTimestamp(featured.timestamp, context),
                        color = Color
                            .White,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
            }
        }
    }
}
