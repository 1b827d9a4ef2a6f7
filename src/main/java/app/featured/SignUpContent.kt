package app.featured

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nu.veldezo.event_core.R

/** The sign-up prompt ([kind] is the merged lambda's index). */
fun SignUpContent(holder: SignUpViewHolder, kind: Int): @Composable () -> Unit = {
    Button(onClick = holder.onClick, modifier = Modifier.padding(16.dp)) { Text(stringResource(R.string.timeline_sign_up)) }
}
