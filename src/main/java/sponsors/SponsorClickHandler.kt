package sponsors

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.data.model.Sponsor

/** A tap on a sponsor opens its site, if it has one. */
class SponsorClickHandler(val fragment: Fragment) : (Sponsor) -> Unit {
    override fun invoke(sponsor: Sponsor) {
        val url = sponsor.url ?: return
        try {
            fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No app on the device can open this link; the tap does nothing.
        }
    }
}
