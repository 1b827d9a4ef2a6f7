/*
 * Shows the program as a list in a bottom sheet. The dialog is sized to its content, a view event
 * is tracked, and a ProgramAdapter is attached to the list before ProgramViewModel's data is
 * observed through a callback scoped to the view lifecycle.
 */
package nu.veldezo.event_core.feature.program

import analytics.AnalyticsProperties
import android.app.Dialog
import android.os.Bundle
import android.view.View
import callbacks.ProgramBindingCallbacks
import dagger.hilt.android.AndroidEntryPoint
import events.AnalyticsEvent
import extensions.FragmentExtensions
import lazies.FragmentLazies
import nu.veldezo.event_core.databinding.FragmentProgramBottomSheetBinding
import producers.LazyOwnerInitializer
import profilesetup.OwnerFactoryProducer
import profilesetup.OwnerStoreProducer
import programlist.ProgramAdapter
import programlist.ProgramBindingInflater
import programlist.ProgramCallback
import programlist.ProgramViewModel
import sheet.SheetDialog
import theme.ThemeColors
import viewmodels.LazyViewModel

@AndroidEntryPoint
class ProgramBottomSheetFragment : Hilt_ProgramBottomSheetFragment() {

    val binding: FragmentProgramBottomSheetBinding by FragmentExtensions.viewBinding(
        this,
        ProgramBindingInflater.INSTANCE,
        ProgramBindingCallbacks(5)
    )

    val viewModel: ProgramViewModel by run {
        // The owner is built lazily, without locking, from nested initializers, and it is shared
        // by the store and extras producers.
        val owner = lazy(LazyThreadSafetyMode.NONE, LazyOwnerInitializer(22, LazyOwnerInitializer(21, this)))
        LazyViewModel(
            ProgramViewModel::class,
            OwnerStoreProducer(owner, 22),
            OwnerFactoryProducer(8, this, owner),
            OwnerStoreProducer(owner, 23)
        )
    }
    val lazyDelegate = FragmentLazies.create(this)

    /**
     * Created once with the fragment and reattached to each new list in onViewCreated, so it can
     * outlive a destroyed view.
     */
    val adapter = ProgramAdapter(this, ProgramCallback(this, 0))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast throws if the base dialog is not a SheetDialog.
        return (super.onCreateDialog(savedInstanceState) as SheetDialog).apply {
            behavior.isFitToContents = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Event
        viewModel.tracker.analytics.track(
            AnalyticsEvent("program_view", AnalyticsProperties(null, 3))
        )

        // Keep size changes of this container from animating its parents
        binding.snackbar.layoutTransition.setAnimateParentHierarchy(false)

        // Setup views
        binding.progressBar.indeterminateTintList = ThemeColors.progressTint()
        binding.list.adapter = adapter

        // Attached after the adapter is set on the list, so the list already has its adapter when
        // the first value is delivered.
        viewModel.data.observe(viewLifecycleOwner, ProgramCallback(this, 1))
    }

}
