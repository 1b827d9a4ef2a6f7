package results

/** The fragment result listener under the name TimelineFragment uses (app.event.settings.DispatchLambda kind 10: a selfie removed). */
typealias SelfieResultListener = app.event.settings.DispatchLambda
