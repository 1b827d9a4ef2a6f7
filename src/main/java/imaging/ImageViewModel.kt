package imaging

/** The sign-in image screen's view model under the name the password provider imports. */
typealias ImageViewModel = nu.veldezo.sportid.image.ImageViewModel
