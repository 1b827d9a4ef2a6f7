package loginui

import android.app.Activity
import android.content.Intent
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity

/** LoginActivity's events: kind 0 renew the password (the forgot-password screen), 1 logged in (result OK, finish). */
class LoginEventHandler(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java).putExtras(activity.intent))
            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
