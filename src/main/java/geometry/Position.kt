package geometry

/** Compose's Offset (the centroid Vico's zoom gesture reports) under the name its callers use. */
typealias Position = androidx.compose.ui.geometry.Offset
