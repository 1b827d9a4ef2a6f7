package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment helpers in their static form. */
object FragmentExtensions {
    fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onDestroy: (Any?) -> Unit) =
        ViewBindingDelegate(fragment, bind, onDestroy)
}
