package images

import androidx.lifecycle.ViewModel

/** The sign-in module's profile image screen's view model (Koin). */
class ImageViewModel : ViewModel()
