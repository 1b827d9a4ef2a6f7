package filters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker

/**
 * A filter's date section: its header tap (MultiActionClickListener kind 11) folds [DateBinding.dateContent] open or
 * shut and hands the date on to [onDateSelected]; a picked date's picker (kind 12) goes to [onDatePicked].
 */
class ActionCallbackHolder(
    val dateBinding: DateBinding,
    val onDateSelected: (Long) -> Unit,
    val onDatePicked: (MaterialDatePicker<*>) -> Unit,
) : RecyclerView.ViewHolder(dateBinding.root) {
    class DateBinding(val root: View, val dateContent: View, val dateIcon: ImageView)
}
