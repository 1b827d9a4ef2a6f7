// Stand-in for hilt-navigation-fragment's hiltNavGraphViewModels (not on Maven Central): a view model kept in the
// store of the navigation graph's back-stack entry, built by the fragment's Hilt factory (x1_2.n) with the entry's extras.
package androidx.hilt.navigation.fragment

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController

inline fun <reified VM : ViewModel> Fragment.hiltNavGraphViewModels(@IdRes navGraphId: Int): Lazy<VM> {
    val entry by lazy { findNavController().getBackStackEntry(navGraphId) }
    return createViewModelLazy(VM::class, { entry.viewModelStore }, { entry.defaultViewModelCreationExtras }, { defaultViewModelProviderFactory })
}
