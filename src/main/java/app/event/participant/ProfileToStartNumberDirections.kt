/*
 * Describes navigation to the start-number sheet. `a()` packs the start number under "startNumber"
 * in a new Bundle, and `b()` gives the `profileToStartNumber` action id. A null start number is
 * stored as null.
 */
package app.event.participant

import android.os.Bundle
import j4.C_2
import nu.veldezo.event_core.R

data class ProfileToStartNumberDirections(val startNumber: String?) : C_2 {
    override fun a(): Bundle {
        val bundle = Bundle()
        bundle.putString("startNumber", startNumber)
        return bundle
    }

    override fun b(): Int = R.id.profileToStartNumber

    override fun toString(): String =
        "ActionProfileToProfileStartNumberBottomSheetFragment(startNumber=" + startNumber + ")"
}
