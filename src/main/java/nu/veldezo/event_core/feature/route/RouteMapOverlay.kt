package nu.veldezo.event_core.feature.route

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.asFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/** Over the route map: the shown race's name. */
@Composable
fun RouteMapOverlay(viewModel: RouteMapViewModel) {
    val race = remember(viewModel) { viewModel.race.asFlow() }.collectAsState(viewModel.race.value).value ?: return
    Text(race.name, Modifier.padding(16.dp))
}

/** Over the route map, with the weather feature on: the temperature now at the event. */
@Composable
fun RouteMapWeather(viewModel: RouteMapViewModel) {
    val weather = remember(viewModel) { viewModel.weather.asFlow() }.collectAsState(viewModel.weather.value).value ?: return
    Text("${weather.temperature.roundToInt()}°", Modifier.padding(16.dp))
}
