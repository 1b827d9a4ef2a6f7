package app.data.model

/** An event's contact info: the model under its data-layer name. */
typealias ContactInfo = nu.veldezo.event_core.data.model.ContactInfo
