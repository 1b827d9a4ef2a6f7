package app.tracking

import android.content.Context

/** The tracking map's resources, read through the screen's context (a helper the map's view factory hands out). */
class TrackingMapResources(val context: Context)
