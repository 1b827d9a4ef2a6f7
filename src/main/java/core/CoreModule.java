package core;

import android.content.Context;

/** Hilt's ApplicationContextModule: holds the application context. */
public final class CoreModule {
    public final Context context;

    public CoreModule(Context context) {
        this.context = context;
    }
}
