/*
 * Renders a pager content with two items inside a Compose view on a started main activity. It then
 * reads the rendered semantics tree to check the visible texts and to fire a click action. The
 * view is measured, laid out and drawn by hand, and the looper is idled, so the composition has
 * produced its nodes before the tree is walked.
 */
package nu.veldezo.event_core.raceloader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.tracking.ParticipantPassingInfo
import app.tracking.PassingItem
import app.tracking.PassingPagerContent
import nu.veldezo.event_core.data.model.Participant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PassingPagerContentTest {
    /**
     * Walks the tree depth-first with each node before its children, so the flattened list keeps
     * the texts in tree order for the assertion below.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** A participant page shows its row (a tap hands back the participant); a passings page without passings shows nothing. */
    @Test fun participantRowAndEmptyPassingsPage() {
        val activity = nu.veldezo.event_core.startedMainActivity()
        val anna = Participant(7L, name = "Anna")
        val tapped = mutableListOf<Participant>()
        // The first item is a participant page, and the second is a passings page with two empty
        // lists; the second lambda records each tapped participant.
        val content = PassingPagerContent(
            listOf(PassingItem.Participant(ParticipantPassingInfo(anna, null, true, 1500.0)), PassingItem.Passings(emptyList(), emptyList())),
            {}, { tapped += it },
        )
        val view = ComposeView(activity).apply {
            // The pager has a single page whose body invokes the content for index 0 and then
            // index 1, so both items render on that one page.
            setContent { HorizontalPager(rememberPagerState { 1 }) { content(this, 0); content(this, 1) } }
        }
        activity.setContentView(view)
        // Exact 1000 by 800 specs give the view a fixed size, and the layout and draw that follow
        // make the composition emit the nodes read below.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1000, 800)
        view.draw(Canvas(Bitmap.createBitmap(1000, 800, Bitmap.Config.ARGB_8888)))
        ShadowLooper.idleMainLooper()
        val all = nodes((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode)
        // Only "Anna" and "1.5 km" are expected, so the empty passings page adds no text; the
        // 1500.0 given above is expected to show as "1.5 km".
        assertEquals(listOf("Anna", "1.5 km"), all.flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } })
        // The first node with a click action is taken as the participant row; invoking it should
        // add anna to tapped.
        all.first { it.config.getOrNull(SemanticsActions.OnClick) != null }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(anna), tapped)
    }
}
