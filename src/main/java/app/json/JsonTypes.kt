package app.json

/** Moshi's Types under its renamed name. */
typealias JsonTypes = com.squareup.moshi.Types
