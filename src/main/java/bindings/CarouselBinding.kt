package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/** A row holding a list ([kind] 4: the chat carousel, its cards in [recycler]). */
class CarouselBinding(@JvmField val kind: Int, private val rootView: View, @JvmField val recycler: View) : ViewBinding {
    override fun getRoot(): View = rootView
}
