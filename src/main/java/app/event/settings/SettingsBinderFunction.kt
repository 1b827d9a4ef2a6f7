/*
 * Turns an inflated settings root view into a FragmentSettingsBinding, acting as a (View) ->
 * binding function through FunctionReferenceImpl, so the shared BINDER can be passed wherever a
 * function reference to FragmentSettingsBinding.bind is expected.
 */
package app.event.settings

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.measurement.G1_2
import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.components.EventActionButton
import nu.veldezo.event_core.databinding.FragmentSettingsBinding

class SettingsBinderFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
  FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> Any? {

  companion object {
    /**
     * One instance suffices, as invoke keeps nothing between calls.
     */
    val BINDER = SettingsBinderFunction(1, FragmentSettingsBinding::class.java, "bind", "bind(Landroid/view/View;)Lnu/veldezo/event_core/databinding/FragmentSettingsBinding;", 0)
  }


  override fun invoke(view: View): FragmentSettingsBinding {
    // Tracks the id of the view that is looked up, for the error message
    var id = 2131362079
    // Children are found in a fixed order and id is updated before each lookup, so if the progress
    // bar is missing the error names the progress bar's id.
    val actionButton = G1_2.z(2131362079, view) as EventActionButton?
    if (actionButton != null) {
      id = 2131362276
      val topContainer = G1_2.z(2131362276, view) as LinearLayout?
      if (topContainer != null) {
        id = 2131362801
        val progressBar = G1_2.z(2131362801, view) as ProgressBar?
        if (progressBar != null) {
          id = 2131362802
          val progressContainer = G1_2.z(2131362802, view) as FrameLayout?
          if (progressContainer != null) {
            id = 2131363158
            val recyclerView = G1_2.z(2131363158, view) as RecyclerView?
            if (recyclerView != null) {
              // The root itself must be a FrameLayout, otherwise this cast throws
              // ClassCastException.
              return FragmentSettingsBinding(view as FrameLayout, actionButton, topContainer, progressBar, progressContainer, recyclerView)
            }
          }
        }
      }
    }
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
