package clicks

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Makes a click on [view], a row of [holder], run [onClick]. */
object ClickBinder {
    fun bindClick(holder: RecyclerView.ViewHolder, view: View, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
    }
}
