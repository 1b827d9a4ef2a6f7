package gc

import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Moshi's Types under its obfuscated name: [g] is newParameterizedType. */
object L_2 {
    @JvmStatic
    fun g(rawType: Type, vararg typeArguments: Type): ParameterizedType = Types.newParameterizedType(rawType, *typeArguments)
}
