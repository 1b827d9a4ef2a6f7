package gc

import com.squareup.moshi.JsonAdapter

/** Moshi under its obfuscated name. */
typealias F_2 = com.squareup.moshi.Moshi

/** Moshi.adapter */
fun <T> F_2.a(type: Class<T>): JsonAdapter<T> = adapter(type)

/** JsonAdapter.toJson */
fun <T> JsonAdapter<T>.f(value: T?): String = toJson(value)

/** JsonAdapter.fromJson */
fun <T> JsonAdapter<T>.b(json: String): T? = fromJson(json)

/** Moshi.adapter(type, annotations, fieldName) */
fun F_2.b(type: java.lang.reflect.Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<Any> =
    adapter(type, annotations, fieldName)

/** Moshi.adapter(type, annotations, fieldName), typed by the caller */
@JvmName("typedAdapter")
fun <T> F_2.b(type: java.lang.reflect.Type, annotations: Set<Annotation>, fieldName: String?): JsonAdapter<T> =
    adapter(type, annotations, fieldName)
