/*
 * Wires a click listener to a RecyclerView row's whole item view, and wraps one colour as a
 * single-state ColorStateList.
 */
package app.util

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView

object ViewUtils {
    fun setItemClickListener(holder: RecyclerView.ViewHolder, listener: View.OnClickListener) =
        holder.itemView.setOnClickListener(listener)

    fun colorStateListOf(color: Int): ColorStateList = ColorStateList.valueOf(color)
}
