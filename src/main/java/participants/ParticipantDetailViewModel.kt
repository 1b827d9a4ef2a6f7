package participants

/**
 * The view model of the event's timeline under the name viewer.MultiCaseSuspendLambda kinds 20 and else use: it holds
 * the event, the user's own participant in it and the event, participant and settings repositories they read.
 */
typealias ParticipantDetailViewModel = app.event.EventViewModel
