package share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.app.ShareCompat

/** androidx.core's ShareCompat.IntentBuilder, with the chooser's title as a property as its callers set it. */
class ShareIntentBuilder(activity: Activity) {
    private val builder = ShareCompat.IntentBuilder(activity)

    var chooserTitle: CharSequence? = null
        set(value) {
            field = value
            builder.setChooserTitle(value)
        }

    val intent: Intent get() = builder.intent

    fun setStream(uri: Uri) {
        builder.setStream(uri)
    }

    fun createChooserIntent(): Intent = builder.createChooserIntent()
}
