package directions

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

/** To the e-mail confirmation screen for the address just registered. */
data class EmailDirections(val email: String) : C_2 {
    override fun a(): Bundle = Bundle().apply { putString("email", email) }

    override fun b(): Int = R.id.emailValidationFragment
}
