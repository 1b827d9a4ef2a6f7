package nu.veldezo.sportid.databinding

/** The Material change-password binding, as MaterialChangePasswordBinder names it. */
typealias ChangePasswordBinding = FragmentMaterialChangePasswordBinding
