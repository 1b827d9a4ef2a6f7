/*
 * Finds the Application behind any Context through Hilt's Contexts helper, unwrapping context
 * wrappers.
 */
package app.context

import android.app.Application
import android.content.Context
import dagger.hilt.android.internal.Contexts

/** Hilt's Contexts.getApplication. */
object ContextLookup {
    fun findApplication(context: Context): Application = Contexts.getApplication(context)
}
