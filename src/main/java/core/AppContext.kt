package core

import android.content.Context
import org.koin.core.context.GlobalContext

/** The application's context, as the sign-in module's Koin container holds it (androidContext). */
object AppContext {
    val context: Context get() = GlobalContext.get().get()
}
