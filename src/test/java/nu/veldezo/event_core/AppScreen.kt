/*
 * Starts a local API server and launches MainActivity under Robolectric against it. Then it waits
 * until the activity reports a startup state and prints the visible views with their texts. The
 * test stores the server's URL before building the activity. The companion's walkers look only at
 * VISIBLE views, recurse into ViewGroups and read Compose semantics from any ViewRootForTest. The
 * companion's main runs the test through JUnitCore.
 */
package nu.veldezo.event_core

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import nu.veldezo.event_core.feature.main.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the launcher activity in Robolectric (the app's host here) and prints which screen
 * shows, its visible views and texts, Compose included. Not matched by surefire's *Test pattern:
 * `mvn -q test -Dtest=AppScreen`.
 */
@RunWith(RobolectricTestRunner::class)
class AppScreen {
    @Test fun main() {
        // The app's API base URL points at the stand-in API server.
        val server = apiserver.ApiServer()
        // apply() updates the in-memory preferences at once, so the activity built next sees the
        // URL before the disk write finishes.
        app.prefs.PreferenceStore.defaultPreferences.edit().putString("api_base_url", server.start()).apply()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls for up to 15 seconds. Idling the main looper runs the work posted to it, and the
        // 10 ms sleep lets other threads progress. If the deadline passes first, the state prints
        // as null.
        val deadline = System.currentTimeMillis() + 15000
        while (activity.startupState == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        println(describe(activity))
        println("startup state: ${activity.startupState}")
        server.stop()
    }

    companion object {
        fun describe(activity: Activity): String {
            val out = StringBuilder("=== ${activity.javaClass.simpleName} ===\n")
            dump(activity.window.decorView, "", out)
            return out.toString()
        }

        /** The visible texts of a screen: TextViews and Compose text semantics. */
        fun texts(view: View): List<String> {
            val found = mutableListOf<String>()
            fun walk(v: View) {
                if (v.visibility != View.VISIBLE) return
                if (v is TextView && v.text.isNotEmpty()) found += v.text.toString()
                // A Compose host view adds its semantics texts and is then still walked as a
                // ViewGroup.
                if (v is ViewRootForTest) composeTexts(v.semanticsOwner.unmergedRootSemanticsNode, found)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            walk(view)
            return found
        }

        private fun composeTexts(node: SemanticsNode, found: MutableList<String>) {
            // Unmerged nodes are read, so each node's texts appear separately, and one node may
            // carry several strings.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { found += it.text }
            node.children.forEach { composeTexts(it, found) }
        }

        private fun dump(v: View, indent: String, out: StringBuilder) {
            // An invisible view is left out together with its whole subtree.
            if (v.visibility != View.VISIBLE) return
            val label = if (v is TextView) " \"${v.text}\"" else ""
            out.append("$indent${v.javaClass.simpleName}$label\n")
            if (v is ViewRootForTest) {
                val found = mutableListOf<String>()
                composeTexts(v.semanticsOwner.unmergedRootSemanticsNode, found)
                if (found.isNotEmpty()) out.append("$indent  compose texts: $found\n")
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ", out)
        }

        @JvmStatic fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            val r = JUnitCore.runClasses(AppScreen::class.java)
            r.failures.forEach { println(it.trace) }
            // Exits with 0 only when every test passed, otherwise with 1.
            kotlin.system.exitProcess(if (r.wasSuccessful()) 0 else 1)
        }
    }
}
