/*
 * Runs the multi-step profile setup in a ViewPager2 whose pages only change from code, never by
 * swiping. The step state lives in ProfileSetupViewModel, scoped to the profile_setup_graph
 * navigation graph, so page fragments that ask for the same graph share one instance. The next and
 * back buttons, a back-press callback and the "request_pincode_set" fragment result all act
 * through this fragment. The currentPage, nextEvent and finishEvent streams of that view model are
 * observed back through callbacks on it.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import delegates.createFragmentLazy
import extensions.observeValue
import extensions.viewBinding
import insets.FragmentInsetsListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import observation.ValueObserver
import pager.PageChangeCallback
import profilesetup.ProfileSetupBackCallback
import profilesetup.ProfileSetupCallback
import profilesetup.ProfileSetupClickListener
import profilesetup.ProfileSetupPagerAdapter
import profilesetup.ProfileSetupViewModel
import results.ResultCallback
import session.SessionInfo
import sync.SurveySyncHandler
import userprofile.ProfileViewModel

@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    /**
     * A lateinit property throws UninitializedPropertyAccessException if it is read before being
     * assigned.
     */
    lateinit var pagerAdapter: ProfileSetupPagerAdapter

    val binding by viewBinding(this, FragmentProfileSetupBinding::bind, ProfileSetupCallback(this, 3))
    /**
     * The view model is tied to the back stack entry of profile_setup_graph, and the lookup throws
     * if that graph is not on the navigation back stack when it is first accessed.
     */
    val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profile_setup_graph)
    private val profileViewModel: ProfileViewModel by activityViewModels()
    private val fragmentLazy = createFragmentLazy(this)

    /**
     * Stored as one field so that the exact instance registered with the pager can later be
     * unregistered by reference.
     */
    private val pageChangeCallback = PageChangeCallback(6, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup back press callback
        activity?.onBackPressedDispatcher?.addCallback(this, ProfileSetupBackCallback(true))

        // Registered in onCreate rather than with the view, so a result set while this fragment's
        // view is gone is still kept and delivered once the fragment is started again.
        setFragmentResultListener("request_pincode_set", ResultCallback(18, this)::invoke)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, FragmentInsetsListener(14, this))

        binding.vpProfileSetup.apply {
            // Disable user scrolling
            isUserInputEnabled = false

            // ViewPager2 keeps three pages on each side of the current one created, so up to seven
            // setup pages keep their views and state while the user steps through them.
            offscreenPageLimit = 3

            registerOnPageChangeCallback(pageChangeCallback)
        }
        binding.pvIndicator.apply {
            selectedColor = SessionInfo.primaryColor()
            unselectedColor = requireContext().getColor(R.color.transparent_white)
        }

        binding.btnNext.setOnClickListener(ProfileSetupClickListener(this, 0))

        binding.btnBack.setOnClickListener(ProfileSetupClickListener(this, 1))

        profileViewModel.profile.observeValue(viewLifecycleOwner, ValueObserver(18, this))

        // All three streams use the same handler type and differ only in the callback index.
        // Binding them to viewLifecycleOwner detaches them when the view is destroyed and
        // reattaches them when it is recreated.
        viewModel.currentPage.observe(viewLifecycleOwner, SurveySyncHandler(ProfileSetupCallback(this, 0), 21))
        viewModel.nextEvent.observe(viewLifecycleOwner, SurveySyncHandler(ProfileSetupCallback(this, 1), 21))
        viewModel.finishEvent.observe(viewLifecycleOwner, SurveySyncHandler(ProfileSetupCallback(this, 2), 21))
    }
}
