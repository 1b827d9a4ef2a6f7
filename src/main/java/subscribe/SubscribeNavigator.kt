package subscribe

/** The subscribe view model under the name the ViewModel component first keyed it by (SwitchingProvider case 69). */
typealias SubscribeNavigator = TracxPlusSubscribeViewModel
