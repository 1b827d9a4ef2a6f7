// Stand-in for facebook-login's device sign-in dialog (a sign-in service: plain stand-in, no Facebook calls).
package com.facebook.login

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {
    /** The dialog showing the sign-in view. */
    var l: Dialog? = null

    /** The sign-in request waiting for its code. */
    var A: Any? = null

    /** Cancel: the sign-in is given up and the dialog closes. */
    fun s() {
        dismiss()
    }

    /** The sign-in view (no code: the service is not here). */
    fun r(isSmartLogin: Boolean): View = TextView(requireContext())

    /** Starts [request] again: it waits for its code. */
    fun y(request: Any) {
        A = request
    }
}
