/*
 * Lists the view model's social links by name in a TextRowAdapter. A tap builds a
 * MultiActionClickListener from the fragment and the link, and fires it on the binding's root
 * view.
 */
package nu.veldezo.event_core.feature.explore

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.click.MultiActionClickListener
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.data.model.SocialLink
import nu.veldezo.event_core.databinding.ExploreBinding
import nu.veldezo.event_core.feature.base.TextRowAdapter

/** Explore the selected event: its social links, each opening its page once the tap is tracked (MultiActionClickListener kind 16). */
@AndroidEntryPoint
class ExploreFragment : Hilt_ExploreFragment() {
    /**
     * The cleanup lambda gets the binding untyped, hence the cast, and detaches the list's
     * adapter.
     */
    val binding by viewBinding(ExploreBinding::bind) { (it as ExploreBinding).listSocialLinks.adapter = null }

    val viewModel by viewModels<ExploreViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = TextRowAdapter<SocialLink>({ it.name }) { MultiActionClickListener(16, this, it).onClick(binding.root) }
        binding.listSocialLinks.layoutManager = LinearLayoutManager(requireContext())
        binding.listSocialLinks.adapter = adapter
        // The view model maps null contact info to an empty list, so submitList gets no null here.
        viewModel.socialLinks.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
