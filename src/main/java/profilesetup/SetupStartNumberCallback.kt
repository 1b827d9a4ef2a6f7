package profilesetup

import android.text.Editable
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupStartNumberFragment

/**
 * The start-number step's callbacks, chosen by [kind]: 1 the number typed; observers of 0 the start numbers
 * held, 2 a claim being sent, 3 closing, 4 the team memberships.
 */
class SetupStartNumberCallback(val fragment: ProfileSetupStartNumberFragment, val kind: Int) : (Editable?) -> Unit, Observer<Any?> {
    override fun invoke(text: Editable?) {
        fragment.viewModel.input.value = text?.toString().orEmpty()
        fragment.binding.buttonClaim.isEnabled = !text.isNullOrBlank()
    }

    override fun onChanged(value: Any?) {
        val binding = fragment.binding
        when (kind) {
            0 -> {
                val numbers = value as List<*>
                // A claimed number is shown with confetti, and the step may be left.
                binding.confetti.isVisible = numbers.isNotEmpty()
                binding.buttonContinue.isEnabled = numbers.isNotEmpty()
                numbers.firstOrNull()?.let { if (binding.startNumber.input.text.isNullOrEmpty()) binding.startNumber.input.setText(it.toString()) }
            }
            2 -> {
                val loading = value as Boolean
                binding.buttonClaim.isEnabled = !loading
                if (loading) binding.buttonClaim.startAnimation(fragment.animation) else binding.buttonClaim.clearAnimation()
            }
            3 -> binding.buttonContinue.isEnabled = !(value as Boolean)
            else -> binding.teamMemberships.text = (value as List<*>).joinToString("\n")
        }
    }
}
