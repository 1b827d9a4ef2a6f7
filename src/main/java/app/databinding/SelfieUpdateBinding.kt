package app.databinding

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** View binding of a selfie update (R.layout 0x7f0d016d). */
class SelfieUpdateBinding(val rootView: ConstraintLayout, val image: ImageView, val date: TextView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
