package links

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a link from a screen (a contact or social link), when it has one. */
object Descriptions {
    fun openUrl(fragment: Fragment, url: String?) {
        if (url != null) fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
