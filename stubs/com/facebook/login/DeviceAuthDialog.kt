// Stand-in for facebook-login's device sign-in dialog (a sign-in service: plain stand-in, no Facebook calls).
package com.facebook.login

import androidx.fragment.app.DialogFragment

open class DeviceAuthDialog : DialogFragment() {
    /** Cancel: the sign-in is given up and the dialog closes. */
    fun s() {
        dismiss()
    }
}
