package nu.veldezo.event_core.data.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng

/**
 * A point of interest along a race's route, in its [group] (the sheet's category row) and at [order] along the
 * route. Handed between screens as a fragment result ("key_selected_poi"), so it is Parcelable.
 */
data class Poi(
    @JvmField val id: Long,
    val name: String,
    val description: String? = null,
    val icon: Icon? = null,
    val group: String = "",
    @JvmField val order: Int = 0,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
) : Parcelable {
    fun latLng() = LatLng(latitude, longitude)

    /** The line under the name in the sheet: the description, empty when there is none. */
    fun subtitle(context: Context): String = description.orEmpty()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(icon?.name)
        dest.writeString(group)
        dest.writeInt(order)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Poi> {
            override fun createFromParcel(source: Parcel) = Poi(
                source.readLong(), source.readString()!!, source.readString(), source.readString()?.let(Icon::valueOf),
                source.readString()!!, source.readInt(), source.readDouble(), source.readDouble(),
            )

            override fun newArray(size: Int) = arrayOfNulls<Poi>(size)
        }
    }
}
