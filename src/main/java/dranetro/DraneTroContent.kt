/*
 * Draws a stateless summary card from its parameters alone. The card shows a ringed round avatar
 * with a badge icon beside the title, then a sport tag, then a large one-line duration, with an
 * optional cropped image to the right. A row of three labelled statistics runs along the bottom.
 * Null image, label or count change what is drawn rather than fail, and the whole card sits on the
 * theme's primary colour at 12 percent alpha with 16 dp padding.
 */
package dranetro

import androidx.camera.core.impl.utils.executor.g_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.DirectionsRun
import androidx.compose.material.icons.outlined.Speed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import coil3.compose.AsyncImage
import com.google.android.gms.internal.measurement.x1_2
import icons.ResourceIcon
import nu.veldezo.event_core.data.model.Sport
import sport.SportTag

/**
 * accentColor and secondaryColor are passed on as plain strings to the statistic calls below;
 * nothing here parses them into Colors.
 */
@Composable
public fun DraneTroContent(
  image: ImageBitmap?,
  sport: Sport,
  duration: String,
  title: String,
  label: String?,
  subtitle: String,
  accentColor: String,
  secondaryColor: String,
  count: Int?,
) {
    Column(
        modifier =
            Modifier
                .background(AppTheme.colors.primary.copy(alpha = 0.12f))
                .padding(16.dp),
    ) {
        Row {
            Column {
                // Fixing the row's height to its intrinsic minimum is what lets the image's
                // fillMaxHeight match the text column instead of having no bound to fill.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // With weights 2 to 1, this column takes two thirds of the width when the
                    // image is present, and the whole row when the image is absent, since it is
                    // then the only weighted child.
                    Column(modifier = Modifier.weight(2f)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Box(contentAlignment = Alignment.BottomEnd) {
                                // With progress fixed at 1f, the indicator draws a full 2 dp ring
                                // that acts as a border, not as a progress display.
                                CircularProgressIndicator(
                                    progress = 1f,
                                    modifier = Modifier.size(54.dp),
                                    color = AppTheme.colors.primary,
                                    strokeWidth = 2.dp,
                                    backgroundColor = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
                                )
                                // The 44 dp circle centred in the 54 dp ring leaves a 5 dp gap on
                                // each side. A 22 dp corner radius is half of 44 dp, so the clip
                                // is a full circle.
                                Box(
                                    modifier =
                                        Modifier
                                            .align(Alignment.Center)
                                            .size(44.dp)
                                            .clip(RoundedCornerShape(22.dp))
                                            .background(MaterialTheme.colors.surface),
                                ) {
                                    // Show the picture when there is one, otherwise the fallback text
                                    if (label != null) {
                                        AsyncImage(
                                            model = label,
                                            contentDescription = null,
                                            contentScale = ContentScale.Crop,
                                        )
                                    } else {
                                        Text(
                                            text = subtitle,
                                            modifier = Modifier.align(Alignment.Center),
                                            style = MaterialTheme.typography.h4,
                                        )
                                    }
                                }
                                // The icon is drawn after the ring and the avatar, so it is
                                // painted on top of them at the bottom-end corner.
                                ResourceIcon(Modifier.align(Alignment.BottomEnd), 2131231509, AppTheme.colors.primary)
                            }
                            Text(
                                text = title,
                                style = MaterialTheme.typography.h4,
                            )
                        }
                        // A Spacer with padding on every side adds twice the value in height, so
                        // 12 dp here gives 24 dp of space.
                        Spacer(Modifier.padding(12.dp))
                        SportTag(sport.iconRes, sport.nameRes, sport.colorRes)
                        // As above, 16 dp of padding gives 32 dp of space.
                        Spacer(Modifier.padding(16.dp))
                        // A zero duration is replaced by a placeholder text
                        val durationText = if (duration == "00:00:00") stringResource(2132018609) else duration
                        // The 48 sp in the style does not apply, because the step-based auto size
                        // picks the largest size from 24 to 36 sp at which the text fits on one
                        // line across the full width.
                        BasicText(
                            text = durationText,
                            modifier = Modifier.fillMaxWidth(),
                            style = MaterialTheme.typography.h1.copy(
                                color = Color.White,
                                fontSize = 48.sp,
                                fontWeight = FontWeight.Bold,
                                fontStyle = FontStyle.Italic,
                            ),
                            maxLines = 1,
                            autoSize = TextAutoSize.StepBased(minFontSize = 24.sp, maxFontSize = 36.sp),
                        )
                    }
                    // The image is cropped to fill its share of the width and the height set by
                    // the text column.
                    if (image != null) {
                        Image(
                            bitmap = image,
                            contentDescription = null,
                            modifier = Modifier.weight(1f).fillMaxHeight(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                // 8 dp of padding adds 16 dp of space above the statistics row.
                Spacer(Modifier.padding(8.dp))
                // SpaceEvenly leaves equal gaps before, between and after the three statistic
                // items.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                ) {
                    x1_2.c(stringResource(2132018453), Color.White, accentColor, g_2.y())
                    x1_2.c(stringResource(2132018110), Color.White, secondaryColor, Icons.Outlined.Speed)
                    // A null count is passed on as an empty string rather than dropping the third
                    // item.
                    x1_2.c(stringResource(2132018154), Color.White, count?.toString() ?: "", Icons.Outlined.DirectionsRun)
                }
            }
        }
    }
}
