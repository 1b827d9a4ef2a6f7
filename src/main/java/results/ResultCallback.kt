package results

/** The fragment result listener under the name ProfileSetupFragment uses (app.event.settings.DispatchLambda kind 18: a pin code set). */
typealias ResultCallback = app.event.settings.DispatchLambda
