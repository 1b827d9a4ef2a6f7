package nu.veldezo.event_core.databinding

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton

/**
 * View binding of R.layout.fragment_circuit_breaker_dialog, bound by circuitbreaker.CircuitBreakerDialogBinder with
 * the views it keeps; the countdown and try-again views, which it only checks or does not name, are looked up on the root.
 */
class FragmentCircuitBreakerDialogBinding(
    private val rootView: LinearLayoutCompat,
    val cancelButton: EventButton,
    val descriptionText: TextView,
    val iconView: ImageView,
    val iconViewBackground: View,
    val progressBar: ProgressBar,
) : ViewBinding {
    override fun getRoot(): LinearLayoutCompat = rootView

    val tryAgainButton: TextView get() = rootView.findViewById(R.id.tryAgainButton)
    val countdownDays: TextView get() = rootView.findViewById(R.id.countdownDays)
    val countdownHours: TextView get() = rootView.findViewById(R.id.countdownHours)
    val countdownMinutes: TextView get() = rootView.findViewById(R.id.countdownMinutes)
    val countdownSeconds: TextView get() = rootView.findViewById(R.id.countdownSeconds)
}
