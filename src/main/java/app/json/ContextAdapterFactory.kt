package app.json

import android.content.Context
import gc.F_2
import gc.o_2
import gc.p_2
import java.lang.reflect.Type
import model.LocalizedValue

class ContextAdapterFactory(val context: Context) : o_2 {

    // Only LocalizedValue gets an adapter here; it needs the context to resolve its value.
    override fun a(type: Type, annotations: Set<Annotation>, moshi: F_2): p_2? {
        // Exact Type equality, so subclasses of LocalizedValue also get null here.
        if (type == LocalizedValue::class.java) {
            return LocalizedValueJsonAdapter(context, moshi)
        }
        return null
    }
}
