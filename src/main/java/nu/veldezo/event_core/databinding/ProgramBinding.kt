package nu.veldezo.event_core.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import nu.veldezo.event_core.R

/** View binding of a list screen (the views ReceiverDispatch clears when the view goes), as the Android build generates it. */
class ProgramBinding private constructor(
    private val rootView: View,
    val participants: RecyclerView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): ProgramBinding {
            fun <V : View> required(id: Int): V = rootView.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
            return ProgramBinding(rootView, required(R.id.participants))
        }
    }
}
