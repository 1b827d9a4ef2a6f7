package app.units

/** Compose's Density under the name its callers use. */
typealias ScreenDensity = androidx.compose.ui.unit.Density
