package app.callbacks

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.NotificationConsumer
import com.google.android.gms.tasks.OnSuccessListener
import com.thecloseapp.close.channel.sdk.CloseChannelController
import nu.veldezo.event_core.data.model.Sponsor

/**
 * Kind 17: a click on a sponsor opens its site (holder, sponsor). Kind 15: the device's push token goes to the Close
 * chat SDK (the event's view model, the SDK's controller). Kinds 0 and 1: a notification card's live-tracking button
 * passes the card's position to its consumer (holder, NotificationConsumer).
 */
class CallbackDispatcher(val kind: Int, val holder: Any?, val target: Any?) : View.OnClickListener, OnSuccessListener<String> {
    val sponsor get() = target as Sponsor

    override fun onSuccess(token: String) = (target as CloseChannelController).registerPushToken(token)

    override fun onClick(view: View) {
        if (kind == 0 || kind == 1) return (target as NotificationConsumer)((holder as RecyclerView.ViewHolder).bindingAdapterPosition)
        val url = sponsor.url ?: return
        view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
