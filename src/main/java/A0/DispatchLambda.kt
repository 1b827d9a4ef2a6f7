package A0

/** The shared callback class of the events list (its kind picks the owner's behaviour). */
typealias DispatchLambda = app.event.lambdas.DispatchLambda
