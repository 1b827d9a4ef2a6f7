package nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.jalnorex.JalnoRexAdapter
import app.jalnorex.JalnoRexBindingFunction
import app.jalnorex.JalnoRexCallback
import app.jalnorex.JalnoRexViewModel
import dagger.hilt.android.AndroidEntryPoint
import extensions.lazyNavController
import extensions.viewBinding

/**
 * A race's points of interest by group (argument "raceId"): a tap on a group expands or collapses it, a tap on a
 * point hands it to the opener as "request_selected_poi" and closes the sheet.
 */
@AndroidEntryPoint
class JalnoRexBottomSheetFragment : Hilt_JalnoRexBottomSheetFragment() {
    val binding by viewBinding(JalnoRexBindingFunction.BINDER)

    val viewModel: JalnoRexViewModel by viewModels()

    val navController by lazyNavController()

    val adapter = JalnoRexAdapter(JalnoRexCallback(this, 2), JalnoRexCallback(this, 3))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.adapter = adapter
        viewModel.loadingState.observe(viewLifecycleOwner, JalnoRexCallback(this, 0))
        viewModel.uiState.observe(viewLifecycleOwner, JalnoRexCallback(this, 1))
    }
}
