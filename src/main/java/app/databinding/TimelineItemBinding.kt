package app.databinding

import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.github.lzyzsd.circleprogress.DonutProgress

/** View binding of a timeline card with an image and a progress ring. */
class TimelineItemBinding(val rootView: View, val progress: DonutProgress, val image: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView
}
