/*
 * Presents start-number claiming as a bottom sheet. onCreateDialog sizes the sheet to its content,
 * and onViewCreated logs a view event, fixes layout transitions, resets the progress and input
 * views, and wires text and click callbacks. It then observes a ProfileViewModel event stream, a
 * one-shot dismiss event and four StartNumberViewModel LiveData streams, all scoped to the view
 * lifecycle. The StartNumberViewModel comes from a lazily built owner, while the ProfileViewModel
 * and the navigation args are resolved through separate producers on first read.
 */
package nu.veldezo.event_core.feature.profile.start_number

import analytics.AnalyticsProperties
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import bindings.BindingCallbacks
import dagger.hilt.android.AndroidEntryPoint
import events.AnalyticsEvent
import extensions.FragmentExtensions
import lazies.FragmentLazies
import navargs.ArgsLazy
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileStartNumberBottomSheetBinding
import observers.EventHandlers
import producers.LazyOwnerInitializer
import profile.ProfileViewModel
import profilesetup.OwnerFactoryProducer
import profilesetup.OwnerStoreProducer
import sheet.SheetDialog
import startnumber.StartNumberArgs
import startnumber.StartNumberBindingInflater
import startnumber.StartNumberCallback
import startnumber.StartNumberClickListener
import startnumber.StartNumberFragmentProducer
import startnumber.StartNumberViewModel
import text.TextChanges
import theme.ThemeColors
import viewmodels.LazyViewModel
import watchers.FragmentObserver

@AndroidEntryPoint
class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {

    val binding: FragmentProfileStartNumberBottomSheetBinding by FragmentExtensions.viewBinding(
        this,
        StartNumberBindingInflater.INSTANCE,
        BindingCallbacks(5)
    )
    var animation: Animation? = null

    val viewModel: StartNumberViewModel by run {
        // Resolved without locking on first access, and the same owner feeds both the store and
        // extras producers of the view model.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerInitializer(14, StartNumberFragmentProducer(this, 4)))
        LazyViewModel(
            StartNumberViewModel::class,
            OwnerStoreProducer(owner, 16),
            OwnerFactoryProducer(3, this, owner),
            OwnerStoreProducer(owner, 17)
        )
    }
    val profileViewModel: ProfileViewModel by LazyViewModel(
        ProfileViewModel::class,
        StartNumberFragmentProducer(this, 0),
        StartNumberFragmentProducer(this, 2),
        StartNumberFragmentProducer(this, 1)
    )
    val lazyDelegate = FragmentLazies.create(this)
    /**
     * Read from the fragment through a producer only when first accessed, not at construction.
     */
    val args: StartNumberArgs by ArgsLazy(StartNumberArgs::class, StartNumberFragmentProducer(this, 3))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a SheetDialog. Its behavior is configured
        // here, before the dialog is returned and shown.
        val dialog = super.onCreateDialog(savedInstanceState) as SheetDialog
        dialog.behavior.apply {
            isFitToContents = true
            setState(3)
        }
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so the view event below is logged once each time the
        // sheet's view is built, including when it is rebuilt.
        super.onViewCreated(view, savedInstanceState)

        // Event
        viewModel.tracker.analytics.logEvent(
            AnalyticsEvent("connect_start_number_view", AnalyticsProperties(null, 3))
        )

        // Keep size changes of these containers from animating their parents
        binding.topContainer.layoutTransition.setAnimateParentHierarchy(false)
        binding.inputContainer.layoutTransition.setAnimateParentHierarchy(false)
        (binding.startNumber.container as FrameLayout).layoutTransition.setAnimateParentHierarchy(false)

        // Loaded before the listeners and observers below are attached, so the field is set before
        // any of them can run.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.refresh_rotate_360)

        // Setup views
        binding.progressBar.indeterminateTintList = ThemeColors.progressTint()
        // Throws if the layout's input is not an AppCompatEditText.
        TextChanges.afterTextChanged(binding.startNumber.input as AppCompatEditText, StartNumberCallback(this, 0))

        // Listeners
        binding.buttonClaim.setOnClickListener(StartNumberClickListener(this, 0))
        binding.buttonContinue.apply {
            setTextColor(ThemeColors.buttonTextColor())
            setOnClickListener(StartNumberClickListener(this@ProfileStartNumberBottomSheetFragment, 1))
        }

        // Default state
        binding.progressBar.isVisible = false
        // Set before the observers below attach, so any change they make lands on top of this
        // default.
        binding.inputContainer.isVisible = true

        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a rebuilt view does not collect duplicates.
        profileViewModel.event.observe(viewLifecycleOwner, FragmentObserver(23, this))

        FragmentExtensions.observeEvent(viewModel.dismissTrigger, viewLifecycleOwner, EventHandlers(20, this))

        viewModel.gettingStartNumber.observe(viewLifecycleOwner, StartNumberCallback(this, 1))

        viewModel.finishingSetup.observe(viewLifecycleOwner, StartNumberCallback(this, 2))

        viewModel.teamMemberships.observe(viewLifecycleOwner, StartNumberCallback(this, 3))

        viewModel.startNumbers.observe(viewLifecycleOwner, StartNumberCallback(this, 4))
    }
}
