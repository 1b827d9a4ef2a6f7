package nu.veldezo.event_core.feature.settings.appearance

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import databinding.FragmentSettingsAppearanceBinding
import insets.WindowInsetsState
import nu.veldezo.event_core.data.model.AppAppearance
import settings.appearance.AppearanceClickListener
import settings.appearance.AppearanceMenuItemListener
import settings.appearance.AppearanceViewModel
import settings.appearance.BindingFunction
import viewbinding.viewBinding

/** The appearance screen: shows the dark-mode choice; its picker stores and applies a new one. */
class SettingsAppearanceFragment : Hilt_SettingsAppearanceFragment() {
    val binding by viewBinding { BindingFunction.bindingFactory(it) as FragmentSettingsAppearanceBinding }
    val viewModel: AppearanceViewModel by viewModels()
    val navController: NavController by lazy { NavHostFragment.findNavController(this) }

    /** The choices in the picker's order (a menu item's id is its index here). */
    val appearances: List<AppAppearance> = AppAppearance.values().toList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val insetsListener = AppearanceMenuItemListener(this)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            insetsListener.onApplyInsets(v, WindowInsetsState(insets)).compat
        }
        binding.closeButton.setOnClickListener(AppearanceClickListener(this, 0))
        binding.input.setOnClickListener(AppearanceClickListener(this, 1))
        // As settings.appearance.LambdaDispatcher kind 0: the input shows the current choice.
        viewModel.darkMode.observe(viewLifecycleOwner) { binding.input.setText(it.nameRes) }
    }
}
