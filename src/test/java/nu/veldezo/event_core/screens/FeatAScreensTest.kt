package nu.veldezo.event_core.screens

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import nu.veldezo.event_core.R
import nu.veldezo.event_core.feature.about.AboutBottomSheetFragment
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.Year

@RunWith(RobolectricTestRunner::class)
class FeatAScreensTest {
    private fun <F : DialogFragment> show(sheet: F): F {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sheet.show(activity.supportFragmentManager, "sheet")
        ShadowLooper.idleMainLooper()
        return sheet
    }

    /** The about sheet shows the installed version, build and this year's copyright. */
    @Test fun aboutShowsTheBuild() {
        val view = show(AboutBottomSheetFragment()).requireView()
        val info = view.context.packageManager.getPackageInfo(view.context.packageName, 0)
        assertEquals(view.context.getString(R.string.about_version, info.versionName.orEmpty()), view.findViewById<TextView>(R.id.text_version).text)
        assertEquals(view.context.getString(R.string.about_build_number, info.longVersionCode), view.findViewById<TextView>(R.id.text_build_number).text)
        assertEquals("© ${Year.now().value} Veldezo", view.findViewById<TextView>(R.id.text_copyright).text)
    }
}
