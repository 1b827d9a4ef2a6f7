/*
 * Answers a lazy by kind: any kind but 0 passes the view-model class, the activity's store, its
 * default creation extras and its scope to c2_2.B.
 */
package loginui

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.google.android.gms.internal.measurement.c2_2
import core.SportIdViewModel
import scopes.ScopeUtils

/** LoginActivity's lazies: kind 0 its intent's extras, 1 its view model (Koin). */
class LoginActivityProvider(private val activity: ComponentActivity, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // An intent without extras gives Bundle.EMPTY, so kind 0 never yields null.
        0 -> activity.intent.extras ?: Bundle.EMPTY
        else -> c2_2.B(SportIdViewModel::class, activity.viewModelStore, activity.defaultViewModelCreationExtras,
            ScopeUtils.scopeOf(activity))
    }
}
