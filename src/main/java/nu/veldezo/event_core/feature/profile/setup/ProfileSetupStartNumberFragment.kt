/*
 * Drives the start-number step of profile setup by wiring a bound layout to a
 * StartNumberViewModel, and it also exposes a ProfileSetupViewModel. Both view models are created
 * lazily, from owners that are built on first access. In onViewCreated the fragment installs inset
 * listeners, loads a rotation animation, and forwards text edits and button clicks to callback
 * objects. It then attaches observers for a one-shot dismiss event and four LiveData streams, all
 * tied to the view lifecycle so they are dropped when the view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatEditText
import bindings.BindingCallbacks
import dagger.hilt.android.AndroidEntryPoint
import extensions.FragmentExtensions
import initializers.FragmentInitializer
import windowinsets.InsetsListener
import nu.veldezo.event_core.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupStartNumberBinding
import observers.EventHandlers
import producers.LazyOwnerInitializer
import profilesetup.OwnerStoreProducer
import profilesetup.ProfileSetupViewModel
import profilesetup.SetupStartNumberBindingInflater
import profilesetup.SetupStartNumberCallback
import profilesetup.SetupStartNumberClickListener
import profilesetup.SetupStartNumberFactoryProducer
import profilesetup.SetupStartNumberOwnerProducer
import startnumber.StartNumberViewModel
import text.TextChanges
import theme.ThemeColors
import viewcompat.ViewInsetsCompat
import viewmodels.LazyViewModel
import windowinsets.FragmentInsetsListener

@AndroidEntryPoint
class ProfileSetupStartNumberFragment : Hilt_ProfileSetupStartNumberFragment() {

    val binding: FragmentProfileSetupStartNumberBinding by FragmentExtensions.viewBinding(
        this,
        SetupStartNumberBindingInflater.INSTANCE,
        BindingCallbacks(5)
    )
    /**
     * Null until onViewCreated loads it, so read it only after the view exists.
     */
    var animation: Animation? = null

    val viewModel: StartNumberViewModel by run {
        // LazyThreadSafetyMode.NONE skips locking, so this owner must first be resolved on a
        // single thread. The store and extras producers share this owner, so the view model and
        // its creation extras come from the same owner.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerInitializer(12, SetupStartNumberOwnerProducer(this, 1)))
        LazyViewModel(
            StartNumberViewModel::class,
            OwnerStoreProducer(owner, 14),
            SetupStartNumberFactoryProducer(this, owner, 1),
            OwnerStoreProducer(owner, 15)
        )
    }

    val setupViewModel: ProfileSetupViewModel by run {
        // Unlike the owner above, this lazy uses the default synchronized mode.
        val owner = lazy(SetupStartNumberOwnerProducer(this, 0))
        LazyViewModel(
            ProfileSetupViewModel::class,
            OwnerStoreProducer(owner, 12),
            SetupStartNumberFactoryProducer(this, owner, 0),
            OwnerStoreProducer(owner, 13)
        )
    }

    val lazyDelegate = lazy(FragmentInitializer(25, this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewInsetsCompat.setOnApplyWindowInsetsListener(binding.scrollView, FragmentInsetsListener(20, this))
        ViewInsetsCompat.setOnApplyWindowInsetsListener(binding.confetti, InsetsListener(21, 0.toByte()))

        // Loaded before any listener or observer is attached, so the field is already set by the
        // time those can first run.
        animation = AnimationUtils.loadAnimation(requireContext(), R.anim.refresh_rotate_360)

        // The cast throws if the layout's input is not an AppCompatEditText.
        TextChanges.afterTextChanged(binding.startNumber.input as AppCompatEditText, SetupStartNumberCallback(this, 1))

        binding.buttonClaim.setOnClickListener(SetupStartNumberClickListener(this, 0))
        binding.buttonContinue.apply {
            setTextColor(ThemeColors.buttonTextColor())
            // Inside apply, this refers to the button, so the fragment is passed with a qualified
            // this.
            setOnClickListener(SetupStartNumberClickListener(this@ProfileSetupStartNumberFragment, 1))
        }

        FragmentExtensions.observeEvent(viewModel.dismissTrigger, viewLifecycleOwner, EventHandlers(19, this))

        viewModel.gettingStartNumber.observe(viewLifecycleOwner, SetupStartNumberCallback(this, 2))

        viewModel.finishingSetup.observe(viewLifecycleOwner, SetupStartNumberCallback(this, 3))

        viewModel.teamMemberships.observe(viewLifecycleOwner, SetupStartNumberCallback(this, 4))

        viewModel.startNumbers.observe(viewLifecycleOwner, SetupStartNumberCallback(this, 0))
    }

    companion object
}
