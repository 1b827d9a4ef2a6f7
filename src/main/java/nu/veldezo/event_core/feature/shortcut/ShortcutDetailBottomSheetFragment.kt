/*
 * Shows one shortcut in a bottom sheet by filling its views from the shortcut LiveData of a
 * fragment-scoped view model. The observer is tied to the view lifecycle, so updates stop when the
 * view is destroyed.
 */
package nu.veldezo.event_core.feature.shortcut

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.viewBinding
import nu.veldezo.event_core.databinding.FragmentShortcutDetailBottomSheetBinding
import timersync.TimerSyncHandler

/** A race's shortcut card (argument "raceId"): title, subtitle, text and its button's link. */
@AndroidEntryPoint
class ShortcutDetailBottomSheetFragment : Hilt_ShortcutDetailBottomSheetFragment() {
    private val binding by viewBinding(FragmentShortcutDetailBottomSheetBinding::bind)

    private val viewModel by viewModels<TimerSyncHandler>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each non-null emission rebinds every field, and a null emission leaves the views as they
        // were.
        viewModel.shortcut.observe(viewLifecycleOwner) { shortcut ->
            if (shortcut == null) return@observe
            binding.textName.text = shortcut.name
            binding.textSubtitle.text = shortcut.subtitle
            binding.textDescription.text = shortcut.description
            binding.button.text = shortcut.btnText
            // The button appears only when the shortcut has a link to open.
            binding.button.isVisible = shortcut.btnUrl != null
            // The listener captures this emission's shortcut and is replaced on the next one.
            binding.button.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(shortcut.btnUrl))) }
        }
    }
}
