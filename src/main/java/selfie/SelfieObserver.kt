/*
 * Handles an observed value by kind: 0 shares an image uri through a chooser, 1 launches a
 * SuspendBlock with the view model and the uri, and any other kind navigates back.
 */
package selfie

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.e0_2
import coroutines.CoroutineLauncher
import jobs.SuspendBlock
import nu.veldezo.event_core.feature.selfie.SelfieFragment
import share.ShareIntentBuilder

class SelfieObserver(private val fragment: SelfieFragment, private val kind: Int) : Observer<Any> {

    override fun onChanged(value: Any) {
        when (kind) {
            0 -> {
                val uri = value as Uri
                val builder = ShareIntentBuilder(fragment.requireActivity())
                builder.setStream(uri)
                builder.chooserTitle = "Select app"
                (builder.intent as Intent).setType("image/*")
                val intent = builder.createChooserIntent()
                // Grants the chosen app read access to the content uri; without it the receiving
                // app may be unable to open the image.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                fragment.startActivity(intent)
            }
            1 -> {
                val uri = value as Uri
                val viewModel = fragment.viewModel
                CoroutineLauncher.launch(e0_2.l(viewModel), null, null, SuspendBlock(viewModel, uri, null, 12), 3)
            }
            else -> {
                // The cast throws ClassCastException for a non-Boolean value; the flag itself is
                // not read, so true and false both navigate back.
                value as Boolean
                fragment.navigator.navigateBack()
            }
        }
    }
}
