package tracking

/** The tracked event's parameter under its other name. */
typealias BooleanParam = app.tracking.BooleanParam
