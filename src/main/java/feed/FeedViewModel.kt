package feed

/** The events list's view model (page by page, its next page appended) under the name viewer.MultiCaseSuspendLambda kind 9 uses. */
typealias FeedViewModel = app.event.lambdas.EventListViewModel
