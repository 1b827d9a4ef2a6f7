package nu.veldezo.event_core.feature.profile

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.measurement.c2_2
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileBinding
import profile.ProfileViewModel
import session.SessionInfo

/**
 * The profile: signed in it shows the current event's profile (or, with no event chosen, the profile
 * across events); without an account, the name and role kept on the phone. Pull to refresh fetches it again.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {

    private val binding by viewBinding(FragmentProfileBinding::bind) {}

    /** Shared with the page shown inside (its owner is this fragment). */
    val viewModel: ProfileViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        if (savedInstanceState == null) viewModel.refresh()
        viewModel.profile.observe(viewLifecycleOwner) {
            binding.swipeRefresh.isRefreshing = false
            showPage()
        }
    }

    private fun showPage() {
        val page: Class<out Fragment> = when {
            c2_2.q() == null -> AnonymousProfileFragment::class.java
            SessionInfo.getEventId() != -1L -> EventProfileFragment::class.java
            else -> GlobalProfileFragment::class.java
        }
        if (childFragmentManager.findFragmentById(R.id.profile_container)?.javaClass != page) {
            childFragmentManager.beginTransaction().replace(R.id.profile_container, page, null).commit()
        }
    }
}
