package nu.veldezo.sportid.image

import androidx.fragment.app.Fragment

/** The sign-in module's profile image screen (Material design); its view model is ProviderLambda kind 28. */
class MaterialImageFragment : Fragment()
