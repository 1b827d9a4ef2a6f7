package nu.veldezo.shared.data.network

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** The reply comes wrapped as `{"data": ...}`; [EnvelopedConverterFactory] unwraps it. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Enveloped

/** Reads the `data` member of an [Enveloped] reply with the Moshi adapter of the declared type. */
class EnvelopedConverterFactory(private val moshi: Moshi) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        if (annotations.none { it is Enveloped }) return null
        val adapter = moshi.adapter<Any>(type)
        return Converter<ResponseBody, Any?> { body ->
            body.use {
                val reader = JsonReader.of(it.source())
                var data: Any? = null
                reader.beginObject()
                while (reader.hasNext()) if (reader.nextName() == "data") data = adapter.fromJson(reader) else reader.skipValue()
                reader.endObject()
                data
            }
        }
    }
}
