package e9

/** Google Maps' GoogleMap under its obfuscated name. */
typealias d_2 = com.google.android.gms.maps.GoogleMap
