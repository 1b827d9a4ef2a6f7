package share

/** The share-result view model under the name the ViewModel component first keyed it by (SwitchingProvider case 22). */
typealias ShareViewModel = nu.veldezo.event_core.feature.share_result.ShareResultViewModel
