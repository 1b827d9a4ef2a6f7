package app.binding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress

/** View binding of the older timeline card with an image and a progress ring. */
class SportFilterBinding(val rootView: View, val progress: DonutProgress, val image: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView
}
