package nu.veldezo.event_core.feature.timeline

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable

/** The app's Compose theme. */
@Composable
fun AppTheme(content: @Composable () -> Unit) = MaterialTheme(content = content)
