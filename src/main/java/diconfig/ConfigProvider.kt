package diconfig

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/** A Koin definition ([kind] 4: the sign-in module's configuration it was made with). */
class ConfigProvider<T>(val kind: Int, val value: T) : (Scope, ParametersHolder) -> T {
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = value
}
