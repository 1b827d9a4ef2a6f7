/*
 * Wires the finish dialog to RaceFinishViewModel: the button dismisses it, and each participant
 * emission rewrites both texts, with a null participant or null name leaving them blank.
 */
package nu.veldezo.event_core.feature.race_finish

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentRaceFinishDialogBinding
import racefinish.RaceFinishViewModel
import viewbinding.viewBinding

/** Tells the user their race is finished: their name and result time; the button closes it. */
@AndroidEntryPoint
class RaceFinishDialogFragment : Hilt_RaceFinishDialogFragment() {

    val binding by viewBinding(FragmentRaceFinishDialogBinding::bind)
    val viewModel: RaceFinishViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.button.setOnClickListener { dismiss() }
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not written after that.
        viewModel.participant.observe(viewLifecycleOwner) { participant ->
            binding.textName.text = participant?.name.orEmpty()
            binding.textResult.text = participant?.resultTime().orEmpty()
        }
    }
}
