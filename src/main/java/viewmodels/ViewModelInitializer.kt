package viewmodels

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.gms.internal.measurement.c2_2
import core.SportIdViewModel
import passwordchange.ChangePasswordViewModel
import scopes.ScopeUtils

/**
 * A sign-in fragment's view model, shared through [owner]'s store (its activity): kinds 3 and 4 the
 * log-in form, 9 and 10 the change-password form.
 */
class ViewModelInitializer(private val kind: Int, private val fragment: Fragment, private val owner: () -> Any?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val store = (owner() as ViewModelStoreOwner).viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val scope = ScopeUtils.scopeOf(fragment)
        return when (kind) {
            3, 4 -> c2_2.B(SportIdViewModel::class, store, extras, scope)
            else -> c2_2.B(ChangePasswordViewModel::class, store, extras, scope)
        }
    }
}
