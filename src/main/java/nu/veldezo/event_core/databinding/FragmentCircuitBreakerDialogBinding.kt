package nu.veldezo.event_core.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of R.layout.fragment_circuit_breaker_dialog, as the Android build generates it. */
class FragmentCircuitBreakerDialogBinding private constructor(
    private val rootView: LinearLayout,
    val cardLogoBackground: View,
    val countdownDays: TextView,
    val countdownHours: TextView,
    val countdownMinutes: TextView,
    val countdownSeconds: TextView,
    val eventStatusDescription: TextView,
    val logo: ImageView,
    val progressIndicator: ProgressBar,
    val retryButton: TextView,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCircuitBreakerDialogBinding {
            val root = inflater.inflate(R.layout.fragment_circuit_breaker_dialog, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): FragmentCircuitBreakerDialogBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return FragmentCircuitBreakerDialogBinding(
                rootView as LinearLayout, required(R.id.cardLogoBackground), required(R.id.countdownDays),
                required(R.id.countdownHours), required(R.id.countdownMinutes), required(R.id.countdownSeconds),
                required(R.id.eventStatusDescription), required(R.id.logo), required(R.id.progressIndicator),
                required(R.id.retryButton),
            )
        }
    }
}
