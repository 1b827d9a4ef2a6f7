package nu.veldezo.event_core

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import nu.veldezo.event_core.feature.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * MainActivity once its start-up state is handled (handleStartupState sets the nav graph the state picks), so a
 * test that sets a graph of its own afterwards is not overridden by the start-up's answer.
 */
fun startedMainActivity(): MainActivity {
    dropDefaultFactory()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val until = System.currentTimeMillis() + 10000
    while (activity.startupState == null && System.currentTimeMillis() < until) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    ShadowLooper.idleMainLooper()
    return activity
}

/** lifecycle keeps its AndroidViewModelFactory (so one test's Application) in a static: each test starts without it. */
fun dropDefaultFactory() =
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("_instance").apply { isAccessible = true }.set(null, null)

/** Runs the main looper (its clock moving on, for Compose frames and delays) until [done] holds, 15 seconds at most. */
fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15000
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}

/** What [found] gives once it gives something, the main looper run meanwhile as [idleUntil] does; null if it never does. */
fun <T> waitFor(found: () -> T?): T? {
    var value: T? = null
    idleUntil { found().also { value = it } != null }
    return value
}

/** Taps the button that shows [text] in the Compose row [view]. */
fun tap(view: ComposeView, text: String) {
    fun find(node: SemanticsNode): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) node
        else node.children.firstNotNullOfOrNull(::find)
    idleUntil { view.childCount > 0 }
    // Composed anew on the set row (recomposition needs frames this host may not run)
    view.disposeComposition(); view.createComposition()
    val node = waitFor { find((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode) }!!
    node.config[SemanticsActions.OnClick].action!!()
    ShadowLooper.idleMainLooper()
}
