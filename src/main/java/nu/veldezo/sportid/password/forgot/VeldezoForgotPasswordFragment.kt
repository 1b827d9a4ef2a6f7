package nu.veldezo.sportid.password.forgot

import androidx.fragment.app.Fragment

/** The forgot-password form, Veldezo design (not in the repo). */
class VeldezoForgotPasswordFragment : Fragment()
