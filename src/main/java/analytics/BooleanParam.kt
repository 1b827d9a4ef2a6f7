package analytics

/** A tracked event's subject (its id) under the name the participant sheet's listeners use. */
typealias BooleanParam = app.tracking.BooleanParam
