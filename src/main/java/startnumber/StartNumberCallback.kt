/*
 * One class is both the text-change callback and the LiveData observer of the start-number sheet,
 * branching on kind. Every branch writes straight into the fragment's binding, so it may only run
 * while that binding exists.
 */
package startnumber

import android.text.Editable
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberBottomSheetFragment

/**
 * The start-number sheet's callbacks, chosen by [kind]: 0 the number typed; observers of 1 a claim being sent,
 * 2 closing, 3 the team memberships, 4 the start numbers held.
 */
class StartNumberCallback(val fragment: ProfileStartNumberBottomSheetFragment, val kind: Int) : (Editable?) -> Unit, Observer<Any?> {
    override fun invoke(text: Editable?) {
        fragment.viewModel.input.value = text?.toString().orEmpty()
        // Blank or whitespace-only text, such as "  ", keeps Claim disabled.
        fragment.binding.buttonClaim.isEnabled = !text.isNullOrBlank()
    }

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            1 -> {
                val loading = value as Boolean
                binding.progressBar.isVisible = loading
                // Claim stays disabled while a claim is being sent, so it cannot be sent twice.
                binding.buttonClaim.isEnabled = !loading
            }
            2 -> binding.buttonContinue.isEnabled = !(value as Boolean)
            3 -> binding.teamMemberships.text = (value as List<*>).joinToString("\n")
            else -> {
                val numbers = value as List<*>
                binding.buttonContinue.isEnabled = numbers.isNotEmpty()
                // The first held number fills the field only when it is empty, so it never
                // overwrites what the user typed.
                numbers.firstOrNull()?.let { if (binding.startNumber.input.text.isNullOrEmpty()) binding.startNumber.input.setText(it.toString()) }
            }
        }
    }
}
