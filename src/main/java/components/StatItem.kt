package components

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.sp

/** A stat: its [title] over its [value] ("-" while there is none). */
@Composable
fun StatItem(title: String, value: String?) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = title, fontSize = 12.sp)
        Text(text = value ?: "-")
    }
}

/** An elevation in whole metres, as the chart's label shows it. */
fun elevationValue(elevation: Double): String = "${elevation.toInt()} m"
