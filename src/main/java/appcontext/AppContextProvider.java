/*
 * Resolves the Application from any given context through Hilt's Contexts.getApplication, for code
 * that holds only a Context.
 */
package appcontext;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.Contexts;

/** ApplicationContextModule's provideApplication. */
public final class AppContextProvider {
    public static Application provideApplication(Context context) {
        return Contexts.getApplication(context);
    }
}
