package app.event.participant

import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/** Kind 2: the participant sheet's route is drawn, so its map controller takes the sheet's map to place the participant on. */
class RouteCallback(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.detailViewModel.mapController.map = fragment.map
    }
}
