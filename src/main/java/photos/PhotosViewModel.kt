package photos

/** The events list's view model under the name J_2 (kind 16, its next page) imports. */
typealias PhotosViewModel = app.event.lambdas.EventListViewModel
