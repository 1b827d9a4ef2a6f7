package converter

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Stand-in for the Close chat SDK's Room list converter (the SDK is not served): a list of strings kept as JSON. */
class ListConverter(val kind: Int) {
    private val adapter = Moshi.Builder().build().adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java))

    fun fromJson(value: String?): List<String>? = value?.let { adapter.fromJson(it) }

    /** fromJson, as the chat DAOs name it */
    fun toList(value: String?): List<String>? = fromJson(value)

    fun toJson(value: List<String>?): String? = value?.let { adapter.toJson(it) }
}
