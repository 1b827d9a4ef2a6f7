/*
 * Renders ElevationChartContent inside MainActivity and reads its Compose semantics tree. It taps
 * a point-of-interest pin and checks that the pin's distance and an interpolated elevation appear.
 * The chart is drawn by hand, through measure, layout and a draw into a bitmap, until the pin
 * exists in the semantics tree. The tap is then made by invoking the pin's OnClick action.
 */
package nu.veldezo.event_core.participant

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import route.ElevationSample
import route.RouteMarker
import ui.elevation.ElevationChartContent

@RunWith(RobolectricTestRunner::class)
class ElevationChartTest {
    /**
     * Flattens the semantics tree depth first, each node before its children.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** A point of interest gets a pin over the chart; tapped, its distance and the elevation there (between samples) show. */
    @Test fun aTappedPinShowsDistanceAndElevation() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        val view = ComposeView(activity).apply {
            setContent {
                // Samples at 0, 1000 and 2000 m have elevations 100, 200 and 150 m. The pin at
                // 1500 m lies halfway between 200 and 150, so it should read 175 m at 1.5km.
                ElevationChartContent(
                    modifier = Modifier.height(200.dp),
                    elevationData = listOf(ElevationSample(0.0, 100.0), ElevationSample(1000.0, 200.0), ElevationSample(2000.0, 150.0)),
                    pointsOfInterest = listOf(RouteMarker(1, "Water", "Refill", 1500.0)),
                )
            }
        }
        activity.setContentView(view)
        // Gives the view an exact 1000×800 size, draws it into a bitmap, and idles the looper so
        // posted work runs.
        fun draw() {
            view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1000, 800)
            view.draw(Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)))
            ShadowLooper.idleMainLooper()
        }
        // The chart's model is made off the main thread: draw until the pins are laid over the drawn chart.
        fun pin() = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Water: Refill") == true }
        // Redraws until pin() finds the node, because the pins appear only after the chart's model
        // is ready.
        val pin = nu.veldezo.event_core.waitFor { draw(); pin() }!!
        pin.config[SemanticsActions.OnClick].action!!.invoke()
        // Two more frames let the tap's result compose and draw.
        repeat(2) { draw() }
        val texts = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        // The collected texts become the failure message, so a failing run shows what was actually
        // on screen.
        assertTrue(texts.toString(), "1.5km" in texts && "175 m" in texts)
    }
}
