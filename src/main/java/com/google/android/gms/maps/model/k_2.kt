package com.google.android.gms.maps.model

import android.content.Context

/** MapStyleOptions' loader under its obfuscated name: f is loadRawResourceStyle. */
object k_2 {
    @JvmStatic
    fun f(context: Context, resourceId: Int): MapStyleOptions = MapStyleOptions.loadRawResourceStyle(context, resourceId)
}
