package app.compose

import androidx.compose.runtime.Composable

/** Compose's composableLambdaInstance(key, tracked, block) as the app calls it: the [content] to set. */
fun ComposeContentLambda(key: Int, content: @Composable () -> Unit, tracked: Boolean): @Composable () -> Unit = content
