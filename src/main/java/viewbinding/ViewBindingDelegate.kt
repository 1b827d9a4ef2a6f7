package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import ui.viewBinding as bindingOf

/** The fragment's view binding (ui.viewBinding). */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> = bindingOf(bind)

/** The same, in the static form with the delegate's onViewDestroyed callback (nothing is kept to release). */
@Suppress("UNUSED_PARAMETER")
fun <T : ViewBinding> viewBinding(fragment: Fragment, bind: (View) -> T, onViewDestroyed: (T) -> Unit): ReadOnlyProperty<Fragment, T> =
    fragment.bindingOf(bind)
