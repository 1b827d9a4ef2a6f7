package nu.veldezo.sportid.databinding

/** The Veldezo change-password binding, as VeldezoChangePasswordBinder names it. */
typealias VeldezoChangePasswordBinding = FragmentVeldezoChangePasswordBinding
