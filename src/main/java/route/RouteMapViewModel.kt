package route

/** The route map's view model under the name viewer.MultiCaseSuspendLambda kind 12 uses. */
typealias RouteMapViewModel = nu.veldezo.event_core.feature.route.RouteMapViewModel
