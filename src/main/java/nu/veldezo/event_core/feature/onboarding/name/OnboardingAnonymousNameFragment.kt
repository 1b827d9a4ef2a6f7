/*
 * Lets the user type a name and save it through the view model. Each edit of the field is passed
 * to onNameChanged, and Save calls save(). Errors come back through the error LiveData and are
 * shown on the field. A value on the saved LiveData leaves the screen the same way Close does. The
 * scroll view keeps a bottom margin equal to the system bar inset.
 */
package nu.veldezo.event_core.feature.onboarding.name

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import extensions.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import j4.G_2
import nu.veldezo.event_core.databinding.FragmentOnboardingAnonymousNameBinding
import onboardingname.OnboardingAnonymousNameFragmentArgs
import onboardingname.OnboardingAnonymousNameViewModel
import theme.Global

@AndroidEntryPoint
class OnboardingAnonymousNameFragment : Hilt_OnboardingAnonymousNameFragment() {

    private val binding by viewBinding(FragmentOnboardingAnonymousNameBinding::bind) {}
    private val viewModel: OnboardingAnonymousNameViewModel by viewModels()
    private val navController: G_2 by lazyNavController()
    private val args: OnboardingAnonymousNameFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Keep the content clear of the system bars
            ViewCompat.setOnApplyWindowInsetsListener(scrollView) { v, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                // The bottom margin tracks the system bar inset, so a 48px navigation bar gives
                // bottomMargin 48 and the content ends above it.
                v.updateLayoutParams<MarginLayoutParams> {
                    bottomMargin = bars.bottom
                }
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }

            // Input
            nameInput.apply {
                // The field is seeded from the view model's current value before the text listener
                // is attached, so this initial setText is not sent back to onNameChanged.
                setText(viewModel.name.state.value)
                editText.doAfterTextChanged { text ->
                    viewModel.onNameChanged(text?.toString().orEmpty())
                }
            }

            // Close
            closeButton.setOnClickListener {
                // Going through the back dispatcher runs any registered back callbacks, the same
                // as the system back gesture.
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            // Save
            saveButton.apply {
                setTextColor(Global.getThemePrimaryColor())
                setOnClickListener {
                    viewModel.save()
                }
            }

            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not stack observers.
            viewModel.error.observe(viewLifecycleOwner) { error ->
                // Error
                nameInput.editText.error = error
            }

            // Once saving succeeds, the screen is left through the same back path as Close.
            viewModel.saved.observe(viewLifecycleOwner) {
                // Saved
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }

}
