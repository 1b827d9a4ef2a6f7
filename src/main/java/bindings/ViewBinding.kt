package bindings

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** The fragment's view binding (extensions.viewBinding), [onDestroy] run when the view goes. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T, onDestroy: (Any?) -> Unit) =
    extensions.FragmentExtensions.viewBinding(this, bind, onDestroy)
