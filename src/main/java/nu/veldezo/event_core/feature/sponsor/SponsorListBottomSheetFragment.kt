/*
 * Fills the sheet's list with sponsor categories: the view model's categories LiveData feeds one
 * adapter, which onViewCreated binds to the RecyclerView.
 */
package nu.veldezo.event_core.feature.sponsor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.R
import sponsors.SponsorCategoryAdapter
import sponsors.SponsorClickHandler
import sponsors.SponsorListViewModel

/** The event's sponsors by category; a tap on one opens its site. */
@AndroidEntryPoint
class SponsorListBottomSheetFragment : Hilt_SponsorListBottomSheetFragment() {

    val viewModel: SponsorListViewModel by viewModels()

    /**
     * The adapter is created with the fragment, not the view, so a recreated view gets the same
     * adapter again.
     */
    private val adapter = SponsorCategoryAdapter(SponsorClickHandler(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Bound to the view's lifecycle, so updates stop with the view and a new view receives the
        // latest list again.
        viewModel.categories.observe(viewLifecycleOwner) { adapter.submitList(it) }
    }
}
