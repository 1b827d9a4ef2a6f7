/*
 * Builds a FragmentCircuitBreakerDialogBinding from an already inflated dialog root, as a
 * stateless function object usable wherever a (View) -> binding is expected. Each child is fetched
 * with its resource ID and cast to its expected widget type, one at a time in a fixed order. The
 * first null result aborts with a NullPointerException naming the missing ID, so no partial
 * binding is ever returned. The root must itself be a LinearLayoutCompat.
 */
package circuitbreaker

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.android.gms.internal.measurement.G1_2
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventButton
import nu.veldezo.event_core.databinding.FragmentCircuitBreakerDialogBinding

object CircuitBreakerDialogBinder : (View) -> FragmentCircuitBreakerDialogBinding {
  override fun invoke(view: View): FragmentCircuitBreakerDialogBinding {

    // Binding stops at the first null, before any later ID is tried; getResourceName turns the
    // integer ID into its readable name for the message. A non-null result of the wrong widget
    // type fails in the cast instead, with a ClassCastException.
    val binding_cancelButton = (G1_2.z(R.id.cancelButton, view) as EventButton?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.cancelButton)))

    val binding_descriptionText = (G1_2.z(R.id.descriptionText, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.descriptionText)))

    // Required to exist in the layout, but not kept in the binding
    val binding_headerText = (G1_2.z(R.id.headerText, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.headerText)))

    val binding_iconView = (G1_2.z(R.id.iconView, view) as ImageView?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.iconView)))

    val binding_iconViewBackground = (G1_2.z(R.id.iconViewBackground, view) as View?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.iconViewBackground)))

    val binding_progressBar = (G1_2.z(R.id.progressBar, view) as ProgressBar?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.progressBar)))

    // Required to exist in the layout, but not kept in the binding
    val binding_tryAgainButton = (G1_2.z(R.id.tryAgainButton, view) as TextView?) ?: throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.tryAgainButton)))

    // The root cast throws ClassCastException for any other layout type. The arguments are
    // positional and must follow the binding constructor's parameter order.
    val binding = FragmentCircuitBreakerDialogBinding(
      view as LinearLayoutCompat,
      binding_cancelButton,
      binding_descriptionText,
      binding_iconView,
      binding_iconViewBackground,
      binding_progressBar,
    )
    return binding
  }
}
