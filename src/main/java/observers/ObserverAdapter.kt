package observers

/** The LiveData observer adapter under the name J_2 imports. */
typealias ObserverAdapter = common.ObserverAdapter
