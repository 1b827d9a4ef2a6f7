/*
 * Inflates the view binding an activity shows as its content, choosing the layout by kind.
 */
package providers

import android.app.Activity
import androidx.viewbinding.ViewBinding
import nu.veldezo.sportid.databinding.ActivityChangePasswordBinding
import nu.veldezo.sportid.databinding.ActivityLoginBinding

/** An activity's view binding, inflated: kind 14 log in, 15 change password. */
class ActivityBindingProvider(private val kind: Int, private val activity: Activity) : () -> ViewBinding {
    override fun invoke(): ViewBinding = when (kind) {
        // Every kind other than 14, not only 15, gives the change-password binding.
        14 -> ActivityLoginBinding.inflate(activity.layoutInflater)
        else -> ActivityChangePasswordBinding.inflate(activity.layoutInflater)
    }
}
