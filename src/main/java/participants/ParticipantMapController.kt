package participants

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment

/** Drives the map of [fragment]'s child map fragment: the map once ready, and the participant compared with. */
class ParticipantMapController(val fragment: Fragment) {
    var map: GoogleMap? = null
    var otherId: Long? = null

    fun attach(mapFragment: SupportMapFragment, onReady: () -> Unit) {
        mapFragment.getMapAsync { map = it; onReady() }
    }

    fun showOther(id: Long) {
        otherId = id
    }

    fun clearOther() {
        otherId = null
    }
}
