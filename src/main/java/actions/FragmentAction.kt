package actions

import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment

/** A fragment's action without argument, merged: [kind] 11 closes the Tracx+ offer (back to the screen before). */
class FragmentAction(private val kind: Int, private val fragment: Any) : () -> Unit {
    override fun invoke() {
        (fragment as TracxPlusSubscribeFragment).navController.navigateUp()
    }
}
