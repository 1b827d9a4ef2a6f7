/*
 * Wraps one ShareCompat.IntentBuilder for a context, forwarding the chooser title, stream, intent
 * and chooser intent straight to it.
 */
package sharing

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat

/** ShareCompat.IntentBuilder with its chooser title and intent as properties. */
class ShareIntentBuilder(context: Context) {
    private val builder = ShareCompat.IntentBuilder(context)

    var chooserTitle: CharSequence? = null
        set(value) {
            field = value
            // The builder only sees titles set through this property.
            builder.setChooserTitle(value)
        }

    val intent: Intent get() = builder.intent

    fun setStream(uri: Uri) = builder.setStream(uri)

    fun createChooserIntent(): Intent = builder.createChooserIntent()
}
