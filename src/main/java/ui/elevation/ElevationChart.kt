/*
 * Draws a route's elevation profile with Vico and lays Compose pins and a value label over it,
 * plus two plain stat layouts. ElevationChartContent turns the samples into chart values and
 * pushes them into a CartesianChartModelProducer from a LaunchedEffect. It then builds the axes
 * and a line layer with a gradient area, and adds an ElevationDecoration that writes the drawn
 * point positions back into Compose state. When markers are given, Vico draws them as persistent
 * markers, and a visibility listener maps a shown marker back to the nearest RouteMarker.
 * Otherwise each point of interest becomes a MarkerPin placed through findNearestSample, and
 * tapping one shows ElevationMarkerLabel with an interpolated elevation for three seconds.
 */
package ui.elevation

import android.text.Layout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.res.ResourcesCompat
import chart.ChartPositions
import chart.CanvasPosition
import chart.DistanceItemPlacer
import chart.ElevationDecoration
import com.patrykandpatrick.vico.compose.cartesian.CartesianChartHost
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisGuidelineComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberAxisLabelComponent
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberBottom
import com.patrykandpatrick.vico.compose.cartesian.axis.rememberStart
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLine
import com.patrykandpatrick.vico.compose.cartesian.layer.rememberLineCartesianLayer
import com.patrykandpatrick.vico.compose.cartesian.marker.rememberDefaultCartesianMarker
import com.patrykandpatrick.vico.compose.cartesian.rememberCartesianChart
import com.patrykandpatrick.vico.compose.cartesian.rememberVicoScrollState
import com.patrykandpatrick.vico.compose.common.component.rememberShapeComponent
import com.patrykandpatrick.vico.compose.common.component.rememberTextComponent
import com.patrykandpatrick.vico.compose.common.fill
import com.patrykandpatrick.vico.core.cartesian.axis.HorizontalAxis
import com.patrykandpatrick.vico.core.cartesian.axis.VerticalAxis
import com.patrykandpatrick.vico.core.cartesian.data.CartesianChartModelProducer
import com.patrykandpatrick.vico.core.cartesian.data.CartesianValueFormatter
import com.patrykandpatrick.vico.core.cartesian.data.lineSeries
import com.patrykandpatrick.vico.core.cartesian.layer.LineCartesianLayer
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarker
import com.patrykandpatrick.vico.core.cartesian.marker.CartesianMarkerVisibilityListener
import com.patrykandpatrick.vico.core.cartesian.marker.DefaultCartesianMarker
import com.patrykandpatrick.vico.core.common.Fill
import com.patrykandpatrick.vico.core.common.Insets
import com.patrykandpatrick.vico.core.common.Position
import com.patrykandpatrick.vico.core.common.component.TextComponent
import com.patrykandpatrick.vico.core.common.shader.ShaderProvider
import com.patrykandpatrick.vico.core.common.shape.CorneredShape
import com.patrykandpatrick.vico.core.common.shape.Shape
import components.StatItem
import components.elevationValue
import format.formatDistance
import format.toChartValue
import kotlin.math.abs
import kotlinx.coroutines.delay
import markers.MarkerPin
import route.ElevationSample
import route.RouteMarker
import theme.accentColor

/** Range provider of the elevation line layer. */
private val DEFAULT_CHART_DECORATION = ElevationRangeProvider()

/**
 * Elevation profile chart.
 *
 * @param modifier Modifier for the chart
 * @param elevationData Elevation profile data points (distance, elevation)
 * @param markers Markers drawn by the chart itself; when not empty, no overlay pins are shown
 * @param pointsOfInterest Pins drawn above the chart when [markers] is empty
 * @param onPointClick Called when a marker is shown or a pin is clicked
 */
@Composable
fun ElevationChartContent(
    modifier: Modifier = Modifier,
    elevationData: List<ElevationSample>,
    markers: List<RouteMarker> = emptyList(),
    pointsOfInterest: List<RouteMarker> = emptyList(),
    onPointClick: ((RouteMarker) -> Unit)? = null,
) {
    // The context feeds the distance formatters below, which are remembered with it as key so they
    // are rebuilt only when the context changes.
    val context = LocalContext.current
    // The producer is remembered so every recomposition feeds the same model source; new data
    // reaches the chart only through runTransaction in the effect below.
    val modelProducer = remember { CartesianChartModelProducer() }
    // xValues and yValues are recomputed on each recomposition and stay index-aligned with
    // elevationData; the decoration, the area split and the persistent markers all read these same
    // lists.
    val xValues = elevationData.map { toChartValue(it.distance) }
    val yValues = elevationData.map { toChartValue(it.elevation) }

    val distanceFormatter =
        remember(context) {
            // The value is passed to formatDistance with false as its third argument, the same
            // call used for the marker text and the overlay label.
            CartesianValueFormatter { _, value, _ -> formatDistance(value, context, false) }
        }
    // toInt truncates toward zero, so an axis value of 123.9 is shown as "123" and -0.5 as "0".
    val elevationFormatter = remember { CartesianValueFormatter { _, value, _ -> value.toInt().toString() } }
    // The touch marker's text is the distance at the first target's x, not an elevation value.
    val markerValueFormatter =
        remember(context) {
            DefaultCartesianMarker.ValueFormatter { _, targets -> formatDistance(targets.first().x, context, false) }
        }

    // One chart marker per entry of markers, labelled with the marker's name
    val markerComponents =
        markers.map { marker ->
            val valueFormatter = remember(marker) { DefaultCartesianMarker.ValueFormatter { _, _ -> marker.name } }
            // markerComponents is index-aligned with markers, and persistentMarkers below looks
            // components up by that same index.
            rememberDefaultCartesianMarker(
                label = rememberTextComponent(),
                valueFormatter = valueFormatter,
                labelPosition = DefaultCartesianMarker.LabelPosition.AbovePoint,
            )
        }

    // Keyed on elevationData, so the transaction runs again only when a different list arrives,
    // using the x and y lists built in that composition.
    LaunchedEffect(elevationData) {
        modelProducer.runTransaction { lineSeries { series(xValues, yValues) } }
    }

    // One colour serves the guidelines of both axes: light grey on a light theme and dark grey
    // otherwise.
    val guidelineColor = Color(if (MaterialTheme.colors.isLight) 0xFFF5F6F7 else 0xFF494C50)

    // Screen positions of the chart's points, reported by the decoration
    val chartPositions = remember { mutableStateOf<ChartPositions?>(null) }
    // chartWidth and labelTop are written after layout by onGloballyPositioned and read when
    // placing the selection label; until the first layout both are 0.
    val chartWidth = remember { mutableIntStateOf(0) }
    val labelTop = remember { mutableFloatStateOf(0f) }

    Box(modifier = Modifier.fillMaxWidth()) {
        val chartModifier =
            modifier.onGloballyPositioned { coordinates ->
                chartWidth.intValue = coordinates.size.width
                // positionInParent gives the chart's top edge inside the Box, which becomes the
                // label's vertical offset.
                labelTop.floatValue = coordinates.positionInParent().y
            }
        val scrollState = rememberVicoScrollState(scrollEnabled = false)

        // A single accent-coloured series with a 1f stroke; the area under it fades from
        // half-alpha accent to a fully transparent ARGB value of 0. splitY at the lowest y fills
        // the area above the profile's minimum, and an empty list falls back to 0.0.
        // DEFAULT_CHART_DECORATION supplies the y range.
        val lineLayer =
            rememberLineCartesianLayer(
                lineProvider =
                    LineCartesianLayer.LineProvider.series(
                        LineCartesianLayer.rememberLine(
                            fill = LineCartesianLayer.LineFill.single(fill(accentColor())),
                            stroke = LineCartesianLayer.LineStroke.Continuous(1f),
                            areaFill =
                                LineCartesianLayer.AreaFill.single(
                                    Fill(
                                        ShaderProvider.verticalGradient(
                                            intArrayOf(accentColor().copy(alpha = 0.5f).toArgb(), 0),
                                        ),
                                    ),
                                    splitY = { yValues.minOrNull() ?: 0.0 },
                                ),
                            dataLabelPosition = Position.Vertical.Center,
                        ),
                    ),
                pointSpacing = 32.dp,
                rangeProvider = DEFAULT_CHART_DECORATION,
            )

        // The step placer puts start-axis labels 100 elevation units apart, and each label is
        // formatted by elevationFormatter as a whole number.
        val startAxis =
            VerticalAxis.rememberStart(
                label = rememberAxisLabelComponent(),
                valueFormatter = elevationFormatter,
                tickLength = 0.dp,
                guideline =
                    rememberAxisGuidelineComponent(
                        fill = fill(guidelineColor),
                        shape = Shape.Rectangle,
                    ),
                itemPlacer = remember { VerticalAxis.ItemPlacer.step({ _ -> 100.0 }) },
            )

        // Bottom-axis label positions come from DistanceItemPlacer, and their text comes from
        // distanceFormatter.
        val bottomAxis =
            HorizontalAxis.rememberBottom(
                valueFormatter = distanceFormatter,
                tickLength = 0.dp,
                guideline =
                    rememberAxisGuidelineComponent(
                        fill = fill(guidelineColor),
                        shape = Shape.Rectangle,
                    ),
                itemPlacer = remember { DistanceItemPlacer() },
            )

        // The touch marker exists only when markers is non-empty; with null there is no marker for
        // Vico to show, so the visibility listener has nothing to report.
        val marker =
            if (markers.isNotEmpty()) {
                // getFont's result is forced with !!, so a font lookup that yields null throws
                // here during composition.
                val markerContext = LocalContext.current
                val isLight = MaterialTheme.colors.isLight
                // The label is centred, allows two lines and has a pill background with a 1.dp
                // grey stroke; its text colour follows the theme's lightness.
                rememberDefaultCartesianMarker(
                    label =
                        rememberTextComponent(
                            color = if (isLight) Color.Black else Color.White,
                            typeface = ResourcesCompat.getFont(markerContext, 2131296260)!!,
                            textSize = 10.sp,
                            textAlignment = Layout.Alignment.ALIGN_CENTER,
                            lineCount = 2,
                            padding = Insets(8f, 4f, 8f, 4f),
                            background =
                                rememberShapeComponent(
                                    fill = fill(MaterialTheme.colors.surface),
                                    shape = CorneredShape.Pill,
                                    strokeFill = fill(Color.Gray),
                                    strokeThickness = 1.dp,
                                ),
                            minWidth = TextComponent.MinWidth.fixed(40f),
                        ),
                    valueFormatter = markerValueFormatter,
                    labelPosition = DefaultCartesianMarker.LabelPosition.AroundPoint,
                    guideline = rememberAxisGuidelineComponent(),
                )
            } else {
                null
            }

        // remember is keyed on onPointClick and markers, so the listener object is rebuilt when
        // either changes.
        val markerVisibilityListener =
            remember(onPointClick, markers) {
                // Only onShown is overridden, so hiding the marker or moving it is not reported.
                object : CartesianMarkerVisibilityListener {
                    override fun onShown(marker: CartesianMarker, targets: List<CartesianMarker.Target>) {
                        // An empty target list returns without calling onPointClick.
                        val x = targets.firstOrNull()?.x ?: return
                        // Picks the marker whose distance is closest to the target x: for x = 5.2
                        // and markers at 4.0 and 6.0, the differences are 1.2 and 0.8, so the
                        // marker at 6.0 is reported. On a tie minByOrNull keeps the earlier
                        // marker.
                        markers.minByOrNull { abs(it.distance - x) }?.let { onPointClick?.invoke(it) }
                    }
                }
            }

        // The decoration's callback writes chartPositions as the chart draws, so the overlay pins
        // below can appear only after the chart has drawn at least once.
        CartesianChartHost(
            chart =
                rememberCartesianChart(
                    lineLayer,
                    startAxis = startAxis,
                    bottomAxis = bottomAxis,
                    marker = marker,
                    markerVisibilityListener = markerVisibilityListener,
                    decorations =
                        listOf(
                            ElevationDecoration(xValues, yValues) { positions -> chartPositions.value = positions },
                        ),
                    persistentMarkers = { _ ->
                        markers.forEachIndexed { index, routeMarker ->
                            val x = xValues.minByOrNull { abs(it - routeMarker.distance) } ?: return@forEachIndexed
                            // Each marker snaps to the nearest x in the data. With xValues [0, 1,
                            // 2], a marker at distance 1.4 is drawn at x = 1, and an empty xValues
                            // skips that marker.
                            markerComponents[index] at x
                        }
                    },
                ),
            modelProducer = modelProducer,
            modifier = chartModifier,
            scrollState = scrollState,
        )

        // Chart markers replace the overlay pins
        if (markers.isNotEmpty()) {
            // Box is inline, so this returns from ElevationChartContent itself: no pins, timer or
            // label are composed while chart markers are in use.
            return
        }

        // rememberSaveable keeps the selected pin's id across configuration changes; null means no
        // label is shown.
        val selectedMarkerId = rememberSaveable { mutableStateOf<Long?>(null) }

        // A pin is skipped while chartPositions is still null or holds no points.
        pointsOfInterest.forEach { point ->
            val position = findNearestSample(chartPositions.value, point.distance)
            if (position != null) {
                val pinColor = if (point.isHighlighted) accentColor() else Color.White
                // graphicsLayer shifts the pin horizontally at draw time without changing its
                // layout. The first lambda reports the point through onPointClick, and the second
                // selects it for the label.
                MarkerPin(
                    Modifier.graphicsLayer { translationX = position.x },
                    25.dp,
                    point.name,
                    point.description,
                    pinColor,
                    { onPointClick?.invoke(point) },
                    { selectedMarkerId.value = point.id },
                )
            }
        }

        // Keyed on the selection, so choosing another pin cancels the pending delay and restarts
        // the three-second timer; resetting to null relaunches the effect, which then does
        // nothing.
        LaunchedEffect(selectedMarkerId.value) {
            if (selectedMarkerId.value != null) {
                delay(3_000)
                selectedMarkerId.value = null
            }
        }

        if (selectedMarkerId.value != null) {
            // If the selected id is no longer among pointsOfInterest, or no position can be found
            // for it, these returns leave the composable before any label is drawn.
            val selected = pointsOfInterest.firstOrNull { it.id == selectedMarkerId.value } ?: return
            val position = findNearestSample(chartPositions.value, selected.distance) ?: return

            // Keep the label inside the chart's width
            val labelInset = with(LocalDensity.current) { 40.dp.toPx() }
            // Clamps the label between the chart's left edge and its width minus a 40.dp inset.
            // With a width of 1080 px and 40.dp = 110 px, a pin at x = 1060 puts the label at 970.
            val labelX = position.x.coerceIn(0f, chartWidth.intValue - labelInset)
            val labelModifier =
                Modifier.graphicsLayer {
                    translationX = labelX
                    // The label sits at the chart's top edge inside the Box, as measured by
                    // onGloballyPositioned.
                    translationY = labelTop.floatValue
                }

            val distance = selected.distance
            // Linear interpolation of the elevation between the surrounding samples
            val elevation =
                if (elevationData.isEmpty()) {
                    0.0
                } else {
                    // Samples at or before the selected distance go to before, and those strictly
                    // after go to after; each filter walks the whole list.
                    val before = elevationData.filter { it.distance <= distance }
                    val after = elevationData.filter { it.distance > distance }
                    // A distance below every sample takes the first sample's elevation, and one at
                    // or past every sample takes the last sample's elevation.
                    if (before.isEmpty()) {
                        elevationData.first().elevation
                    } else if (after.isEmpty()) {
                        elevationData.last().elevation
                    } else {
                        // Both lists are non-empty in this branch, so the !! calls cannot fail.
                        // lower is the farthest sample at or before the distance, and upper is the
                        // nearest one after it. For lower (2.0, 100), upper (4.0, 140) and
                        // distance 3.0 the result is 100 + 40 × 0.5 = 120.
                        val lower = before.maxByOrNull { it.distance }!!
                        val upper = after.minByOrNull { it.distance }!!
                        val span = upper.distance - lower.distance
                        if (span > 0.0) {
                            (upper.elevation - lower.elevation) * ((distance - lower.distance) / span) + lower.elevation
                        } else {
                            lower.elevation
                        }
                    }
                }

            ElevationMarkerLabel(labelModifier, distance, elevation)
        }
    }
}

/**
 * Small framed label showing the distance and elevation of a selected point.
 */
@Composable
fun ElevationMarkerLabel(
    modifier: Modifier,
    distance: Double,
    elevation: Double,
) {
    val context = LocalContext.current
    val isLight = MaterialTheme.colors.isLight
    // Uses the same formatDistance call as the axis, so the label text matches the axis labels.
    val distanceText = formatDistance(distance, context, false)
    val elevationText = elevationValue(elevation)

    // The fixed 40.dp square keeps the label's width equal to the inset used when clamping its x
    // position.
    Surface(
        modifier =
            modifier
                .size(40.dp)
                .border(1.dp, if (isLight) Color.Black else Color.White, RectangleShape),
        shape = RectangleShape,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                text = distanceText,
                fontSize = 8.sp,
                color = if (isLight) Color.Black else Color.White,
            )
            Text(
                text = elevationText.toString(),
                fontSize = 8.sp,
                color = if (isLight) Color.Black else Color.White,
            )
        }
    }
}

/**
 * Card summarizing the maximum, minimum and total gained elevation.
 */
@Composable
fun ElevationSummary(
    elevationData: List<ElevationSample>,
    maxElevation: String,
    minElevation: String,
    elevationGain: String,
) {

    // Shows the three preformatted strings side by side, in the order maximum, minimum and gain,
    // with space around each.
    Surface(
        shape = RoundedCornerShape(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = maxElevation,
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = minElevation,
                )
            }

            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = elevationGain,
                )
            }
        }
    }
}

/**
 * Ride statistics row showing average speed and participant information.
 */
@Composable
fun RideStatsRow(
    startValue: String?,
    avgSpeed: String,
    endValue: String?,
    numberOfMenParticipating: String,
    numberOfWomenParticipating: String,
) {
    // Two rows of StatItems: start, average speed and end on the first row, and the two
    // participant counts on the second.
    Column(
        modifier =
            Modifier
                .padding(vertical = 8.dp),
    ) {
        // IntrinsicSize.Min height lets each VerticalDivider stretch to the height of the tallest
        // StatItem in the row.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // startValue and endValue may be null and are passed to StatItem unchanged.
            StatItem(
                title = stringResource(2132018453),
                value = startValue,
            )
            VerticalDivider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            )
            StatItem(
                title = stringResource(2132017203),
                value = avgSpeed,
            )
            VerticalDivider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            )
            StatItem(
                title = stringResource(2132017427),
                value = endValue,
            )
        }

        // A Spacer with 8.dp of padding on every side takes up 16.dp between the two rows.
        Spacer(
            modifier = Modifier.padding(8.dp),
        )

        // Uses the same intrinsic-height arrangement as the first row, so its divider matches the
        // taller of the two counts.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatItem(
                title = stringResource(2132018252),
                value = numberOfMenParticipating,
            )
            VerticalDivider(
                color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
            )
            StatItem(
                title = stringResource(2132018256),
                value = numberOfWomenParticipating,
            )
        }
    }
}

/**
 * Finds the chart position whose x value is closest to [distance].
 */
fun findNearestSample(
    speedInfo: ChartPositions?,
    distance: Double,
): CanvasPosition? =
    speedInfo
        ?.points
        ?.minByOrNull { abs(it.x - distance) }
        ?.position
