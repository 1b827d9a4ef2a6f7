package app.lifecycle

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A holder whose row is reset before it is bound again or recycled (no old image stays). */
abstract class LifecycleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun reset()
}
