package com.bumptech.glide

import android.content.Context
import app.map.geo.MapMarkerUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.io.InputStream
import nu.veldezo.event_core.data.model.Poi
import nu.veldezo.event_core.data.model.Race

/**
 * R8-merged helpers: [F] is kotlin.io's InputStream.readBytes; [k] the route map's markers of a race
 * (viewer.MultiCaseSuspendLambda kind 12).
 */
object d_2 {
    @JvmStatic
    fun F(stream: InputStream): ByteArray = stream.readBytes()

    /** The race's finish (its sport's marker at the route's last point) and each of its points of interest. */
    @JvmStatic
    fun k(context: Context, race: Race, pois: List<Poi>): List<MarkerOptions> {
        val finish = race.routePoints.lastOrNull()?.let { point ->
            race.sport?.let { MarkerOptions().position(point).title(race.name).icon(MapMarkerUtils.createSportMarker(context, it, false)) }
        }
        return listOfNotNull(finish) + pois.map { poi ->
            MarkerOptions().position(LatLng(poi.latitude, poi.longitude)).title(poi.name).icon(MapMarkerUtils.createPoiMarker(context, poi, false))
        }
    }
}
