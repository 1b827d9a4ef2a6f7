package databinding

import android.view.View
import android.widget.ImageView

/** View binding of a sport filter row (navigation.EventViewHolder): its root and its sport icon. */
class SportFilterBinding(@JvmField val root: View, @JvmField val icon: ImageView)
