/*
 * Shows a settings list of features in a RecyclerView: onViewCreated attaches the adapter once,
 * then each emission of the view model's features LiveData is handed, together with this fragment,
 * to a LambdaDispatcher built with 6. The observer is bound to viewLifecycleOwner, so updates stop
 * when the view is destroyed, and onDestroyView detaches the adapter before the view goes away.
 */
package nu.veldezo.event_core.feature.settings.feature

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.click.MultiTypeAdapter
import settings.appearance.LambdaDispatcher
import nu.veldezo.event_core.components.viewBinding
import nu.veldezo.event_core.databinding.FragmentSettingsFeaturesBinding
import util.lazyArgsHolder

@AndroidEntryPoint
class SettingsFeaturesFragment : Hilt_SettingsFeaturesFragment() {

    // View binding
    private val binding by viewBinding(FragmentSettingsFeaturesBinding::bind)
    private val viewModel: SettingsFeaturesViewModel by viewModels()
    val argsHolder by lazyArgsHolder(this)

    val adapter = MultiTypeAdapter { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Handle window insets
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, windowInsets -> windowInsets }

        // Return when the back button is pressed
        binding.backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.recyclerView.adapter = adapter

        viewModel.features.observe(viewLifecycleOwner) { items ->
            LambdaDispatcher(6, this).invoke(items)
        }
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives each view, so the RecyclerView's link to
        // it is cut here, using a binding rebuilt from the still-present view.
        view?.let { FragmentSettingsFeaturesBinding.bind(it).recyclerView.adapter = null }
        super.onDestroyView()
    }
}
