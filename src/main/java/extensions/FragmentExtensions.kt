package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment helpers in their static form. */
object FragmentExtensions {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onDestroy: (Any?) -> Any?) =
        ViewBindingDelegate(fragment, bind, onDestroy)

    /** Observes one-off events (values not null) for as long as [owner] lives. */
    fun <T> observeEvent(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<in T>) {
        liveData.observe(owner) { value -> if (value != null) observer.onChanged(value) }
    }
}

/** The view-binding delegate in its static form (fragment, bind, callback run on the binding when the view goes). */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onDestroy: (Any?) -> Any?) =
    FragmentExtensions.viewBinding(fragment, bind, onDestroy)
