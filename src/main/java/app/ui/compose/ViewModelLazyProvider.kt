/*
 * Supplies one of the two inputs a ViewModel lookup needs, the owner's ViewModelStore or its
 * CreationExtras, from a lazily resolved owner chosen by an integer kind. Even kinds from 0 to 28
 * return the store and every other kind returns extras. Kinds 2, 3, 6 and 7 treat the lazy value
 * as a NavEntry, and the rest treat it as any ViewModelStoreOwner. The Lazy is read only inside
 * invoke, never at construction, so the owner need only exist by the first call.
 */
package app.ui.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda
import navigation.NavEntry

/**
 * kind picks the branch in invoke. Values outside 0 to 28 fall into the final branch instead of
 * failing. The arity of 0 passed to Lambda matches Function0, so an instance fits wherever a
 * no-argument producer is expected.
 */
class ViewModelLazyProvider(val lazy: Lazy<Any?>, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * The result is Any? so one class can act as both a store producer and an extras producer, and
     * the caller must cast it to match the kind it chose. A lazy value of the wrong type makes the
     * cast throw rather than return null.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            1 -> {
                // The safe cast lets owners without HasDefaultViewModelProviderFactory still work,
                // because they get CreationExtras.Empty instead of an exception.
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            2 -> {
                // The NavEntry kinds cast to that concrete type, so any value that is not a
                // NavEntry fails here.
                val entry = lazy.value as NavEntry
                entry.viewModelStore
            }
            3 -> {
                val entry = lazy.value as NavEntry
                // Unlike the owner kinds, this reads the entry's extras directly with no
                // CreationExtras.Empty fallback, because the NavEntry type itself exposes
                // defaultViewModelCreationExtras.
                entry.defaultViewModelCreationExtras
            }
            4 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            5 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            6 -> {
                val entry = lazy.value as NavEntry
                entry.viewModelStore
            }
            7 -> {
                val entry = lazy.value as NavEntry
                entry.defaultViewModelCreationExtras
            }
            8 -> {
                val owner = lazy.value as ViewModelStoreOwner
                owner.viewModelStore
            }
            9 -> {
                val owner = lazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            10 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            11 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            12 -> {
                // The local name varies between branches, but each non-NavEntry branch casts only
                // to ViewModelStoreOwner, so any owner type works.
                val fragment = lazy.value as ViewModelStoreOwner
                fragment.viewModelStore
            }
            13 -> {
                val fragment = lazy.value as ViewModelStoreOwner
                (fragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            14 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            15 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            16 -> {
                val fragment = lazy.value as ViewModelStoreOwner
                fragment.viewModelStore
            }
            17 -> {
                val fragment = lazy.value as ViewModelStoreOwner
                (fragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            18 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            19 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            20 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            21 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            22 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            23 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            24 -> {
                val activity = lazy.value as ViewModelStoreOwner
                activity.viewModelStore
            }
            25 -> {
                val activity = lazy.value as ViewModelStoreOwner
                (activity as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            26 -> {
                val owner = lazy.value as ViewModelStoreOwner
                owner.viewModelStore
            }
            27 -> {
                val owner = lazy.value as ViewModelStoreOwner
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
            28 -> {
                val fragment = lazy.value as ViewModelStoreOwner
                fragment.viewModelStore
            }
            else -> {
                // Reached for kind 29 and for any unmatched value such as -1 or 30, so an
                // unexpected kind yields extras rather than an error.
                val fragment = lazy.value as ViewModelStoreOwner
                (fragment as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            }
        }
    }
}
