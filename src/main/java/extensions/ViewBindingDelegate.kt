/*
 * Binds a fragment's view through a property delegate and keeps the binding for the current view
 * only. The first read binds it and adds a destroy observer to the view's lifecycle, which passes
 * the binding to onDestroy and then clears the cache, so the next view is bound afresh.
 */
package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The fragment's view binding, bound on first use and dropped (after [onDestroy]) when its view is destroyed. */
class ViewBindingDelegate<T : ViewBinding>(val fragment: Fragment, val bind: (View) -> T, val onDestroy: (Any?) -> Any?) :
    ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // viewLifecycleOwner and requireView both throw if they are read while the fragment has no
        // view.
        val viewLifecycle = fragment.viewLifecycleOwner.lifecycle
        viewLifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                binding?.let(onDestroy)
                binding = null
            }
        })
        return bind(fragment.requireView()).also { binding = it }
    }
}

fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onDestroy: (Any?) -> Any? = {}) = ViewBindingDelegate(this, bind, onDestroy)
