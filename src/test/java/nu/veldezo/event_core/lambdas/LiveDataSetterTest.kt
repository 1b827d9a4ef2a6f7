/*
 * One Robolectric test runs LiveDataSetter with case numbers 7 to 10 against a single M_2
 * instance. After each invoke it checks the value written, including what a null input, or an
 * input that is not used, turns into.
 */
package nu.veldezo.event_core.lambdas

import androidx.lifecycle.M_2
import app.coroutines.LiveDataSetter
import app.data.model.FilterParams
import app.data.model.RankingFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveDataSetterTest {

    /** A missing value becomes its kind's default: a default filter, no ranking options, an empty list. */
    @Test
    fun missingValuesBecomeDefaults() {
        val liveData = M_2<Any?>()
        LiveDataSetter(liveData, 7).invoke(null)
        assertEquals(FilterParams(), liveData.value)
        // Case 8 writes an empty map even though a RankingFilter is passed.
        LiveDataSetter(liveData, 8).invoke(RankingFilter(3L))
        assertEquals(emptyMap<String, String>(), liveData.value)
        LiveDataSetter(liveData, 10).invoke(null)
        assertEquals(emptyList<Any>(), liveData.value)
        LiveDataSetter(liveData, 9).invoke(emptyList<Any>())
        // Case 9 writes true for an empty list.
        assertEquals(true, liveData.value)
    }
}
