package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment helpers in their static form. */
object FragmentExtensions {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onDestroy: (Any?) -> Unit) =
        ViewBindingDelegate(fragment, bind, onDestroy)
}

/** The view-binding delegate in its static form (fragment, bind, callback run on the binding when the view goes). */
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onDestroy: (Any?) -> Unit) =
    FragmentExtensions.viewBinding(fragment, bind, onDestroy)
