/*
 * Shows unit settings in a RecyclerView backed by SettingsUnitsAdapter: onViewCreated attaches the
 * adapter, and each emission of the view model's units LiveData is handed, with this fragment, to
 * a LambdaDispatcher built with 8. The observer uses viewLifecycleOwner, so it stops with the
 * view.
 */
package nu.veldezo.event_core.feature.settings.units

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.components.SettingsUnitsAdapter
import viewbinding.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsUnitsBinding
import settings.appearance.LambdaDispatcher
import util.lazyArgsHolder

@AndroidEntryPoint
class SettingsUnitsFragment : Hilt_SettingsUnitsFragment() {

    // View binding
    private val binding by viewBinding(FragmentSettingsUnitsBinding::bind)
    private val viewModel: SettingsUnitsViewModel by viewModels()
    val argsHolder by lazyArgsHolder(this)

    val adapter = SettingsUnitsAdapter { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets -> windowInsets }

        // Return when the back button is pressed
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.recyclerView.adapter = adapter

        viewModel.units.observe(viewLifecycleOwner) { items ->
            LambdaDispatcher(8, this).invoke(items)
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives each view, so the RecyclerView's link to it is cut before the
        // view is torn down.
        view?.let { FragmentSettingsUnitsBinding.bind(it).recyclerView.adapter = null }
        super.onDestroyView()
    }
}
