package programlist

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import navigation.ActionToTimetableFragment
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.feature.program.ProgramBottomSheetFragment

/** The program sheet's callbacks (R8-merged): kind 0 a race tapped (its timetable), kind 1 the races to show. */
class ProgramCallback(private val fragment: ProgramBottomSheetFragment, private val kind: Int) : (Race) -> Unit, Observer<List<Race>> {
    override fun invoke(race: Race) {
        fragment.findNavController().navigate(ActionToTimetableFragment(race.id))
    }

    override fun onChanged(value: List<Race>) {
        fragment.binding.progressBar.isVisible = false
        fragment.adapter.submitList(value)
    }
}
