package state

/** The events list's stored filter, under the name ReceiverDispatch kind 1 reads. */
typealias FilterParams = app.data.model.FilterParams
