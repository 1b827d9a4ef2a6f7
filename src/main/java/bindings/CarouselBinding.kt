package bindings

import android.view.View

/**
 * Merged view binding ([kind]) of a root and its one bound view: kind 4, the chat carousel's list ([recycler]); the
 * carousel button row reads the same view as [button].
 */
class CarouselBinding(val kind: Int, @JvmField val root: View, @JvmField val recycler: View) {
    @JvmField
    val button: View = recycler
}
