package nu.veldezo.sportid.image

import androidx.fragment.app.Fragment

/** The sign-in module's profile image screen (Veldezo design); its view model is ProviderLambda kind else. */
class VeldezoImageFragment : Fragment()
