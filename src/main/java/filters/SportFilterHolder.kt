package filters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/** A filter's sports section: its header tap (MultiActionClickListener kind 13) folds the sports list open or shut. */
class SportFilterHolder(val sportBinding: SportBinding, val onSportSelected: (Long) -> Unit) :
    RecyclerView.ViewHolder(sportBinding.root) {
    class SportBinding(val root: View, val sportRecycler: RecyclerView, val sportIcon: ImageView)
}
