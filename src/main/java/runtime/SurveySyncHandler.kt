package runtime

/** The value observer under the name the password provider imports. */
typealias SurveySyncHandler = sync.SurveySyncHandler
