package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import nu.veldezo.event_core.data.model.Sponsor

/** Kind 17: a click on a sponsor opens its site. */
class CallbackDispatcher(val kind: Int, val holder: RecyclerView.ViewHolder, val sponsor: Sponsor) : View.OnClickListener {
    override fun onClick(view: View) {
        val url = sponsor.url ?: return
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
