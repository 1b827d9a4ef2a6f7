package com.google.android.gms.internal.measurement;

import app.di.ApplicationComponent;
import app.di.IndexedProvider;

/** R8-merged static helpers. */
public final class s_2 {
    /** LayoutInflater.inflate from the parent's context. */
    public static android.view.View h(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** A scoped singleton binding: DoubleCheck over the singleton SwitchingProvider for id. */
    public static dagger.internal.c_2 i(ApplicationComponent component, int id) {
        return dagger.internal.a_2.a(new IndexedProvider(component, id));
    }
}
