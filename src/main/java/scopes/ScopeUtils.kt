package scopes

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope

/** The Koin scope an activity's or fragment's view models are looked up in. */
object ScopeUtils {
    @OptIn(KoinInternalApi::class)
    fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()
}
