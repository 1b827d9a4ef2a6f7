package app.json

/** Moshi under its renamed name. */
typealias ThreadPoolProvider = com.squareup.moshi.Moshi
