/*
 * Drives PinCodeViewModel from a keypad for one participant. onViewCreated first gives the view
 * model its participantId and participantsRepository, then wires the buttons, then observes code,
 * error, loading and success. Both success and the back button pop the back stack.
 */
package nu.veldezo.event_core.feature.pincode

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.di.ApplicationComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.internal.GeneratedComponentManagerHolder
import extensions.lazyNavController
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.collectWithLifecycle
import nu.veldezo.event_core.databinding.FragmentFollowPinCodeBinding
import nu.veldezo.event_core.feature.settings.pincode.PinCodeViewModel
import repository.ParticipantsRepository
import viewbinding.viewBinding

/** The pin code of a protected participant (argument participantId): the right code follows them. */
@AndroidEntryPoint
class FollowPinCodeFragment : Hilt_FollowPinCodeFragment() {

    private val binding by viewBinding(FragmentFollowPinCodeBinding::bind)

    val pinCodeViewModel: PinCodeViewModel by viewModels()

    /**
     * This is a Lazy, read through .value only inside click and success callbacks.
     */
    val navController = lazyNavController()

    fun getViewModel(): PinCodeViewModel = pinCodeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = pinCodeViewModel
        // The repository comes from the application-wide component, not from this fragment's own
        // injection.
        val component = (requireActivity().application as GeneratedComponentManagerHolder).generatedComponent() as ApplicationComponent
        // Set before any key press so the view model knows whose code it checks. getLong gives 0
        // when the argument is absent.
        viewModel.participantId = requireArguments().getLong("participantId")
        viewModel.participantsRepository = component.provideNetworkClientProvider.get() as ParticipantsRepository
        // Loaded once and reused for every wrong-code shake.
        val shakeAnimation = AnimationUtils.loadAnimation(requireContext(), R.anim.shake_animation)

        binding.backButton.setOnClickListener { navController.value.popBackStack() }
        // Digit keys are found in the grid by the tags digit9 down to digit0, and each passes its
        // own view to digitPressed.
        binding.keypad.apply {
            deleteButton.setOnClickListener { viewModel.deleteDigit() }
            clearButton.setOnClickListener { viewModel.clear() }
            (9 downTo 0).map { grid.findViewWithTag<TextView>("digit$it") }
                .forEach { digit -> digit.setOnClickListener { viewModel.digitPressed(digit) } }
        }

        viewModel.code.observe(viewLifecycleOwner) { code -> binding.pinCode.text = code }
        // Each error emission restarts the shake; the value itself is ignored.
        viewModel.error.observe(viewLifecycleOwner) { binding.pinCode.startAnimation(shakeAnimation) }
        // loading is a flow rather than LiveData, hence collectWithLifecycle.
        viewModel.loading.collectWithLifecycle(viewLifecycleOwner) { loading -> binding.progress.isVisible = loading }
        // Any success emission leaves the screen.
        viewModel.success.observe(viewLifecycleOwner) { navController.value.popBackStack() }
    }
}
