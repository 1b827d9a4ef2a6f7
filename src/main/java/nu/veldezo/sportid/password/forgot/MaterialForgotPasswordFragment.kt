package nu.veldezo.sportid.password.forgot

import androidx.fragment.app.Fragment

/** The forgot-password form, Material design (not in the repo). */
class MaterialForgotPasswordFragment : Fragment()
