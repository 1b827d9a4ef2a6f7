/*
 * One test sorts with SortComparator in two modes. Mode 11 orders ScopeProvider entries by their
 * details' position, with null counted as 0. Mode 26 orders views by translationZ, highest first.
 */
package nu.veldezo.event_core.lambdas

import android.view.View
import org.robolectric.RuntimeEnvironment
import app.click.SortComparator
import lists.ScopeProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SortComparatorTest {

    /** A missing position sorts as 0; views sort from the highest down. */
    @Test
    fun missingPositionFirstAndHigherViewsFirst() {
        val entries = listOf(3, null, 1).map { ScopeProvider(ScopeProvider.Item(ScopeProvider.Details(it))) }
        // Null counts as 0, so it sorts before 1 and 3.
        assertEquals(listOf(null, 1, 3), entries.sortedWith(SortComparator(11)).map { it.item.details.position })

        val context = RuntimeEnvironment.getApplication()
        val views = listOf(1f, 4f, 2f).map { z -> View(context).apply { translationZ = z } }
        // For views with translationZ of 1, 4 and 2, the sorted order is 4, 2, 1.
        assertEquals(listOf(4f, 2f, 1f), views.sortedWith(SortComparator(26)).map { it.translationZ })
    }
}
