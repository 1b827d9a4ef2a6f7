package app.callback

import app.ui.fragment.CloseFragment

/**
 * Stand-in for the Close chat SDK's fragment callbacks (not served; merged, [kind] picks the one): 26 is
 * CloseFragment's observer of its channel's closeMarkedAt: once the channel is marked closed, its screen closes.
 */
class FragmentCallback(val kind: Int, val fragment: CloseFragment) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value != null) fragment.activity?.finish()
    }
}
