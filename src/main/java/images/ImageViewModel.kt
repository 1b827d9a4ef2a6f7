package images

/** The sign-in image screen's view model under the name ProviderLambda imports. */
typealias ImageViewModel = nu.veldezo.sportid.image.ImageViewModel
