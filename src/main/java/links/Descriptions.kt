package links

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Links out of the app. */
object Descriptions {
    /** Opens [url] in the app that shows web pages. */
    fun openUrl(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
