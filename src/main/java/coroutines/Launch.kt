package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch as launchJob

/** kotlinx.coroutines' launch with its defaults. */
fun CoroutineScope.launch(block: suspend CoroutineScope.() -> Unit) = launchJob(block = block)
