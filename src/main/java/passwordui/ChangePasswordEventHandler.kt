package passwordui

import android.app.Activity

/** ChangePasswordActivity's events: kind 0 saved (result OK, finish), 1 dismissed (finish). */
class ChangePasswordEventHandler(private val activity: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 0) activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
