package observers

/** The LiveData observer handing each value to a callback, under the name viewer.MultiCaseSuspendLambda kind 11 uses. */
typealias CallbackObserver = common.ObserverAdapter
