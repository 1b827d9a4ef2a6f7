package app.home

/** The home's forecast state (selected sport, day, sports offered, loading) under the name SuspendTask kind 15 reads. */
typealias HomeUiState = WeatherForecastState
