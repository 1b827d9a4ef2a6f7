package app.event.participant

import android.content.DialogInterface
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment

/** The positive buttons of the participant sheet's dialogs: [kind] 0 overrides the start number, 1 revokes the certificate. */
class ParticipantDetailDialogListener(val fragment: ParticipantDetailBottomSheetFragment, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (kind == 0) fragment.detailViewModel.overrideStartNumber() else fragment.detailViewModel.revokeCertificate()
    }
}
