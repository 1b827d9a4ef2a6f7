/*
 * Hosts the share-result flow as a ViewPager2 of child fragments with close, share and next
 * buttons and a Compose learn-more section. Its fragment-scoped ShareResultViewModel is the one
 * the pages reach through requireParentFragment, so page changes, selfie results and share actions
 * meet in one place. Page selections flow into the view model, which replies with positions to
 * show, the share button's enabled flag and intents to start.
 */
package nu.veldezo.event_core.feature.share_result

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import nu.veldezo.event_core.components.observeEvents
import nu.veldezo.event_core.components.viewBinding
import nu.veldezo.event_core.databinding.FragmentShareResultBinding
import theme.primaryColor
import theme.primaryColorStateList
import util.lazyArgsHolder

@AndroidEntryPoint
class ShareResultFragment : Hilt_ShareResultFragment() {

    // View binding
    private val binding by viewBinding(FragmentShareResultBinding::bind)

    private val viewModel: ShareResultViewModel by viewModels()

    private val argsHolder by lazyArgsHolder(this)

    val navController by lazyNavController()

    private lateinit var viewPager: ViewPager2

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { _, windowInsets -> windowInsets }

        viewPager = binding.viewPager
        // Pages are created by the child fragment manager, which is what makes this fragment their
        // parent for the shared view model lookup.
        val adapter = ShareResultPagerAdapter(childFragmentManager, lifecycle)

        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })

        // Return when the close button is pressed
        binding.closeButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.shareButton.setOnClickListener { viewModel.share() }
        binding.nextButton.apply {
            iconTint = primaryColorStateList()
            setTextColor(primaryColor())
            // Advances one page; ViewPager2 clamps the index to the last page.
            setOnClickListener { viewPager.currentItem = viewPager.currentItem + 1 }
        }
        binding.composeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { renderLearnMore(viewModel) }
        }

        viewModel.events.observe(viewLifecycleOwner) { intent ->
            startActivity(intent)
        }

        // Setting currentItem to a different page also fires onPageSelected, which reports the
        // position back to the view model.
        viewModel.state.observeEvents(viewLifecycleOwner) { position ->
            viewPager.currentItem = position
        }
        viewModel.secondState.observeEvents(viewLifecycleOwner) { enabled ->
            binding.shareButton.isEnabled = enabled
        }
    }
}
