package sportid

import androidx.lifecycle.ViewModel

/** The sign-in module's date-of-birth step; its check (too young: under 13) is settings.appearance.LambdaDispatcher kind 2. */
class BirthDateViewModel : ViewModel()
