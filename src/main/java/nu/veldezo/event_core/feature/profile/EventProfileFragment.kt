package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.coroutines.ScreenTracker
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentEventProfileBinding
import profile.ProfileViewModel

/** The signed-in profile for the current event: name, role and the participant it follows. */
@AndroidEntryPoint
class EventProfileFragment : Hilt_EventProfileFragment() {

    /** Set by the Hilt base on attach. */
    lateinit var analyticsTracker: ScreenTracker

    private val binding by viewBinding(FragmentEventProfileBinding::bind) {}
    private val viewModel: ProfileViewModel by viewModels({ requireParentFragment() })

    /** The screen's navigation (the followed participant's sheet, MultiActionClickListener kind 9). */
    val apiClient by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The profile's own code to show, and the scanner for someone else's.
        binding.btnQr.setOnClickListener { apiClient.navigate(R.id.profileQrBottomSheetFragment) }
        binding.btnScanQr.setOnClickListener { apiClient.navigate(R.id.scanQrFragment) }
        // The profile's followers (nothing else leads to their list).
        binding.btnFollowers.setOnClickListener { apiClient.navigate(R.id.followersFragment) }
        viewModel.profile.observe(viewLifecycleOwner) { profile ->
            binding.tvName.text = profile?.name.orEmpty()
            binding.tvRole.text = profile?.eventSettings?.role?.let { getString(it.label()) }.orEmpty()
            binding.tvParticipant.text = profile?.participant?.let { listOfNotNull(it.name, it.race?.name).joinToString(" · ") }.orEmpty()
        }
    }
}
