package lists

import androidx.recyclerview.widget.RecyclerView

/** A list with an action row whose tap (CallbackDispatcher kind 2) is told to [callback]. */
abstract class ActionAdapter(val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    fun interface Callback {
        fun onClicked()
    }
}
