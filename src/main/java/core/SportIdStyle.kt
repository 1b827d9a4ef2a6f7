package core

import android.os.Parcel
import android.os.Parcelable

/**
 * How the host app dresses the sign-in screens (intent extra "extra_customization"): enter/exit
 * animations and the primary colour; null keeps the defaults.
 */
class SportIdStyle(val anim: IntArray?, val color: Int?) : Parcelable {
    /** The same values under the names the log-in and change-password screens read. */
    val animations: IntArray? get() = anim
    val primaryColor: Int? get() = color

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeIntArray(anim)
        dest.writeValue(color)
    }

    companion object CREATOR : Parcelable.Creator<SportIdStyle> {
        override fun createFromParcel(source: Parcel) =
            SportIdStyle(source.createIntArray(), source.readValue(Int::class.java.classLoader) as Int?)

        override fun newArray(size: Int) = arrayOfNulls<SportIdStyle>(size)
    }
}
