package gc

import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Type

/** Moshi's JsonAdapter.Factory under its obfuscated name: [a] is create. */
interface o_2 : JsonAdapter.Factory {
    fun a(type: Type, annotations: Set<Annotation>, moshi: F_2): p_2?

    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: F_2): JsonAdapter<*>? = a(type, annotations, moshi)
}
