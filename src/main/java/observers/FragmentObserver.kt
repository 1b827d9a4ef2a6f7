package observers

import androidx.core.view.isVisible
import androidx.lifecycle.J_2
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * A screen's observer: [kind] 20 the QR sheet shows the profile's name and link and asks for its QR code in the
 * event (androidx.lifecycle.J_2 kind 6); 23 the start-number sheet names the event.
 */
class FragmentObserver(val kind: Int, val target: Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 23) {
            (target as ProfileStartNumberBottomSheetFragment).binding.tvEvent.text = (value as Event?)?.name.orEmpty()
            return
        }
        val fragment = target as ProfileQrBottomSheetFragment
        val profile = value as Profile? ?: return
        fragment.binding.tvName.text = profile.name.orEmpty()
        fragment.binding.tvLink.text = profile.link.orEmpty()
        fragment.binding.llLink.isVisible = profile.link != null
        fragment.qrViewModel.link = profile.link
        fragment.profileViewModel.viewModelScope.launch(block = J_2(fragment.profileViewModel, profile, null, 6))
    }
}
