package resources

import android.content.Context

/** The resources a view model reads texts from. */
class ResourceProvider(val context: Context) {
    fun getString(id: Int): String = context.getString(id)
}
