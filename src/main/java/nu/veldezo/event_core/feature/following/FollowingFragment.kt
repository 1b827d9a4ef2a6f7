/*
 * Shows FollowingViewModel's list, loaded with following set to true, using the followers screen's
 * binding and FollowerAdapter. The adapter gets no tap handler here, so tapping a row starts no
 * load.
 */
package nu.veldezo.event_core.feature.following

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.lambdas.ReceiverDispatch
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FollowersBinding
import nu.veldezo.event_core.feature.followers.FollowersFragment

/** The profiles the signed-in user follows, on the followers list's layout and rows. */
@AndroidEntryPoint
class FollowingFragment : Hilt_FollowingFragment() {
    /**
     * Same cleanup as the followers screen, which uses this binding type.
     */
    val binding by viewBinding(FollowersBinding::bind) { ReceiverDispatch(28).invoke(it) }

    val viewModel by viewModels<FollowingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = FollowersFragment.FollowerAdapter()
        binding.listFollowers.layoutManager = LinearLayoutManager(requireContext())
        binding.listFollowers.adapter = adapter
        viewModel.followers.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
