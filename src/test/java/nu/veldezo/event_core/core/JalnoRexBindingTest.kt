/*
 * Checks that the race-detail binder fails with the missing view's full resource name when handed
 * a view that has none of the views it needs.
 */
package nu.veldezo.event_core.core

import androidx.core.widget.NestedScrollView
import app.jalnorex.JalnoRexBindingFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Binding the race-detail sheet names the first missing view by its resource name. */
@RunWith(RobolectricTestRunner::class)
class JalnoRexBindingTest {
    @Test fun missingViewIsNamed() {
        val e = assertThrows(NullPointerException::class.java) {
            // An empty NestedScrollView has no children, so the binder's first required lookup
            // already fails.
            JalnoRexBindingFunction.BINDER(NestedScrollView(RuntimeEnvironment.getApplication()))
        }
        assertEquals("Missing required view with ID: nu.veldezo.event_core:id/progress_layout", e.message)
    }
}
