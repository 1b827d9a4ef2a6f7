/*
 * Bottom sheet for one participant. onViewCreated starts the map setup and the participant load,
 * and wires many view model LiveData to the views. onResume starts polling for updates and onPause
 * cancels it. The polling job is stored on detailViewModel, so starting and stopping pair up
 * across resume cycles. Follow actions go through the activity-scoped followViewModel, while
 * loading and result flags live on detailViewModel. The map is styled and made non-interactive
 * once it has loaded, and a tap on it closes the sheet.
 */
package nu.veldezo.event_core.feature.participant_detail

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.event.participant.ParticipantDetailClickListener
import app.event.participant.ParticipantDetailCoroutine
import app.event.participant.ParticipantDetailHandler
import app.event.participant.ParticipantStateObserver
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import bindings.viewBinding
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.k_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import e9.d_2
import events.AnalyticsEvent
import extensions.lazyNavController
import extensions.viewLifecycleScope
import follow.FollowViewModel
import j4.G_2
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.databinding.FragmentParticipantDetailBottomSheetBinding
import nu.veldezo.event_core.global.Feature
import participantdetail.ParticipantDetailBottomSheetFragmentArgs
import participantdetail.ParticipantDetailViewModel
import participantextras.ParticipantExtrasViewModel
import properties.ParticipantProperty
import routing.navigateTo
import theme.Global
import tracking.Analytics

/**
 * bottom sheet for details about a participant
 */
@AndroidEntryPoint
class ParticipantDetailBottomSheetFragment : Hilt_ParticipantDetailBottomSheetFragment() {

    /**
     * Used only by trackUnlockClick; the other tracking calls go through
     * detailViewModel.analytics.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Stays null until setupMap has received, loaded and styled the map, so any reader must handle
     * null.
     */
    var map: d_2? = null

    val binding by viewBinding(FragmentParticipantDetailBottomSheetBinding::bind) {}
    val detailViewModel: ParticipantDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so follow state and pinCodeRequired are shared with other screens
     * and outlive this sheet.
     */
    private val followViewModel: FollowViewModel by activityViewModels()
    private val extrasViewModel: ParticipantExtrasViewModel by viewModels()
    val navController: G_2 by lazyNavController()

    /** [navController] under the name the sheet's handler navigates by. */
    val provider get() = navController
    /**
     * participantId from the navigation arguments is used for tracking, so events can be sent
     * before the participant has loaded.
     */
    val args: ParticipantDetailBottomSheetFragmentArgs by navArgs()
    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val animationDuration by lazy {
        requireContext().resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    /**
     * skipCollapsed together with STATE_EXPANDED makes the sheet open fully, and dragging it down
     * hides it instead of stopping at the peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.behavior.skipCollapsed = true
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onPause() {
        super.onPause()
        // Without a running job there is nothing to cancel or log.
        if (detailViewModel.pollingJob == null) return
        // cancel polling
        detailViewModel.pollingJob = detailViewModel.pollingJob?.let { job ->
            job.cancel(null)
            // The let yields null, so the field is cleared and the next onResume launches a fresh
            // poll.
            null
        }
        Logger.shared.log("POLLING: CANCELLED")
    }

    override fun onResume() {
        super.onResume()
        // start polling
        if (detailViewModel.pollingJob != null) return
        // The job runs in viewModelScope, not the view's scope, so it ends only through onPause.
        // The null check above prevents two polls from running at once.
        detailViewModel.pollingJob = detailViewModel.viewModelScope.launch { detailViewModel.pollParticipant() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireContext().resources.getInteger(android.R.integer.config_shortAnimTime)

        // track view
        detailViewModel.analytics.tracker.track(
            AnalyticsEvent("participant_detail_view", ParticipantProperty(args.participantId))
        )

        // Loading indicator
        binding.loadingIndicator.visibility = View.VISIBLE

        // Spinner
        binding.progressCircle.finishedStrokeColor = Global.getThemeSecondaryColor()

        // unlock
        binding.unlockButton.apply {
            // hide if feature is disabled
            isVisible = Feature.PROFILE.isEnabled()

            // change color
            setTextColor(Global.getThemePrimaryColor())
            setIconTint(Global.getThemeAccentColor())

            // trackUnlockClick both tracks the click and navigates to the profile modal.
            setOnClickListener {
                trackUnlockClick()
            }
        }

        // follow
        binding.followButton.apply {
            setTextColor(Global.getThemePrimaryColor())
            setIconTint(Global.getThemeAccentColor())
            setOnClickListener {
                // The click does nothing until participant data has loaded.
                detailViewModel.participant.value?.data?.let { participant ->
                    followParticipant(participant)
                }
            }
        }

        // participant
        detailViewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.loadingIndicator.isVisible = participant == null
        }

        // live updates
        detailViewModel.isUpdating.observe(viewLifecycleOwner) { isUpdating ->
            binding.progressCircle.alpha = if (isUpdating == true) 0.5f else 1f
        }

        // follower count
        detailViewModel.followerCount.observe(viewLifecycleOwner) { followerCount ->
            binding.followButton.contentDescription = followerCount?.toString()
        }

        // status (live, started, finished)
        detailViewModel.animationStatus.observe(viewLifecycleOwner) { animationStatus ->
            binding.progressCircle.isVisible = animationStatus != null
        }

        // is_active
        detailViewModel.isActive.observe(viewLifecycleOwner) { isActive ->
            binding.progressCircle.isActivated = isActive == true
        }

        // live statistics
        detailViewModel.liveStats.observe(viewLifecycleOwner) { liveStats ->
            binding.progressCircle.contentDescription = liveStats?.toString()
        }

        // followedEvent, unfollowedEvent and isFollowing all set the button's selected state, so
        // the latest emission wins.
        detailViewModel.followedEvent.observe(viewLifecycleOwner) {
            binding.followButton.isSelected = true
        }

        detailViewModel.unfollowedEvent.observe(viewLifecycleOwner) {
            binding.followButton.isSelected = false
        }

        // Clears the loading flag that followParticipant set, in case the completion callback is
        // not called on failure.
        detailViewModel.followFailedEvent.observe(viewLifecycleOwner) {
            detailViewModel.isFollowLoading.value = false
        }

        detailViewModel.closeEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Navigates to the same destination as the unlock button, but without the click event.
        detailViewModel.unlockEvent.observe(viewLifecycleOwner) {
            navigateTo(R.id.nav_profile_modal, navController)
        }

        detailViewModel.isFollowing.observe(viewLifecycleOwner) { isFollowing ->
            binding.followButton.isSelected = isFollowing == true
        }

        detailViewModel.isFollowEnabled.observe(viewLifecycleOwner) { isFollowEnabled ->
            binding.followButton.isEnabled = isFollowEnabled == true
        }

        // The loading indicator is shown by refreshEvent and hidden by errorEvent or by a non-null
        // participant.
        detailViewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding.loadingIndicator.isVisible = true
        }

        detailViewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.loadingIndicator.isVisible = false
        }

        // This replaces the initial feature-only visibility: the button shows only while the
        // participant is locked and the PROFILE feature is on.
        detailViewModel.isLocked.observe(viewLifecycleOwner) { isLocked ->
            binding.unlockButton.isVisible = isLocked == true && Feature.PROFILE.isEnabled()
        }

        // Runs in the fragment's scope rather than the view's. setupMap suspends twice, waiting
        // first for the map and then for it to finish loading.
        lifecycleScope.launch {
            setupMap()
        }

        viewLifecycleScope.launch {
            // Tied to the view's lifecycle, so the load is cancelled when the view is destroyed.
            detailViewModel.loadParticipant()
        }

        // the map follows the participant's tracking data; the participant's race is drawn while the sheet is started
        viewLifecycleOwner.lifecycleScope.launch(block = ParticipantDetailCoroutine(this, 0))
        viewLifecycleOwner.lifecycleScope.launch(block = ParticipantDetailCoroutine(this, 2))

        // the page of the participant's state (before, during, after the race)
        detailViewModel.participantLiveData.observe(viewLifecycleOwner, ParticipantStateObserver(this, 0))

        // the sheet's buttons, rows and dialogs: ParticipantDetailHandler kinds 0-13 in this order
        listOf(detailViewModel.subscriptionStateLiveData, detailViewModel.splits, detailViewModel.laps, detailViewModel.passes,
            detailViewModel.alerts, detailViewModel.notes, detailViewModel.isUnlocked, detailViewModel.profileFlow,
            detailViewModel.isOwnParticipant, detailViewModel.rankings, detailViewModel.badges, detailViewModel.isActive,
            detailViewModel.trackingStats, detailViewModel.profileLoading,
        ).forEachIndexed { kind, data -> data.observe(viewLifecycleOwner, Observer<Any?>(ParticipantDetailHandler(this, kind)::invoke)) }
        binding.progress.setOnClickListener(ParticipantDetailClickListener(this, 0))
        binding.avatar.setOnClickListener(ParticipantDetailClickListener(this, 1))

        // a participant protected by a pin code is followed from the pin code screen
        followViewModel.pinCodeRequired.observe(viewLifecycleOwner) { participantId ->
            navController.navigate(R.id.followPinCodeFragment, bundleOf("participantId" to participantId))
        }
    }

    /**
     * User clicked follow button
     */
    fun followParticipant(participant: Participant) {
        // track the click
        detailViewModel.analytics.tracker.track(
            AnalyticsEvent("participant_detail_click_follow", ParticipantProperty(participant.id))
        )

        // Set before the follow starts. It is reset by the completion callback below or by
        // followFailedEvent.
        detailViewModel.isFollowLoading.value = true

        // (un)follow participant
        followViewModel.follow(requireContext(), participant) {
            // Runs when followViewModel reports that the follow call is done.
            detailViewModel.isFollowLoading.value = false
        }
    }

    /**
     * Track when user clicked on "subscribe to unlock"
     */
    fun trackUnlockClick() {
        // Tracks with args.participantId, so it works even if the participant has not loaded.
        analytics.tracker.track(
            AnalyticsEvent("participant_detail_click_unlock_plus", ParticipantProperty(args.participantId))
        )
        navigateTo(R.id.nav_profile_modal, navController)
    }

    /**
     * Wait for the map to load and style it
     */
    suspend fun setupMap() {

        // Get map
        val supportMapFragment = binding.mapContainer.getFragment<SupportMapFragment>()

        // Turns the getMapAsync callback into a suspending call that resumes with the map object.
        val googleMap = suspendCancellableCoroutine<d_2> { continuation ->
            supportMapFragment.getMapAsync { continuation.resume(it) }
        }

        // Wait until the map has loaded
        suspendCancellableCoroutine<Unit> { continuation ->
            googleMap.setOnMapLoadedCallback { continuation.resume(Unit) }
        }

        // The style is applied only after the load callback, and clear() removes anything drawn
        // before.
        googleMap.apply {
            // Map styling
            setMapStyle(k_2.f(requireContext(), R.raw.style_map))
            clear()

            uiSettings.run {
                isMapToolbarEnabled = false
                isCompassEnabled = false
                isMyLocationButtonEnabled = false
                isZoomControlsEnabled = false
                isIndoorLevelPickerEnabled = false
                // With the toolbar, controls and all gestures disabled, the map works as a static
                // preview.
                setAllGesturesEnabled(false)
            }

            // The marker listener returns true and takes no other action.
            setOnMarkerClickListener { true }
            // A tap anywhere on the map closes the sheet.
            setOnMapClickListener { dismiss() }
        }

        // Assigned last, so map is non-null only once styling and settings are in place.
        map = googleMap
    }
}
