package bindings

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * Merged view binding ([kind]) of a root and its one bound view: kind 4, the chat carousel's list ([recycler]); the
 * carousel button row reads the same view as [button].
 */
class CarouselBinding(@JvmField val kind: Int, @JvmField val root: View, @JvmField val recycler: View) : ViewBinding {
    @JvmField
    val button: View = recycler

    override fun getRoot(): View = root
}
