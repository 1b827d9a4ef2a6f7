package app.json

import android.content.Context
import androidx.core.os.ConfigurationCompat
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import model.LocalizedValue

/**
 * Reads a LocalizedValue from its texts by language code ({"en": "...", "nl": "..."}), keeping the one for the
 * context's language, else the first; a plain string is the text itself. Writes the text read.
 */
class LocalizedValueJsonAdapter(val context: Context, moshi: Moshi) : JsonAdapter<LocalizedValue>() {
    private val texts: JsonAdapter<Map<String, String>> =
        moshi.adapter(JsonTypes.newParameterizedType(Map::class.java, String::class.java, String::class.java))

    override fun fromJson(reader: JsonReader): LocalizedValue? {
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        if (reader.peek() != JsonReader.Token.BEGIN_OBJECT) return LocalizedValue(reader.nextString())
        val byLanguage = texts.fromJson(reader).orEmpty()
        val language = ConfigurationCompat.getLocales(context.resources.configuration)[0]?.language
        return (byLanguage[language] ?: byLanguage.values.firstOrNull())?.let { LocalizedValue(it) }
    }

    override fun toJson(writer: JsonWriter, value: LocalizedValue?) {
        writer.value(value?.value)
    }
}
