package com.google.android.gms.internal.measurement;

import app.di.ApplicationComponent;
import app.di.IndexedProvider;

/** R8-merged static helpers. */
public final class s_2 {
    /** (a - b) * c + d: with d = b, the step from b towards a by the fraction c (R8's outlined lerp). */
    public static float a(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }

    /** LayoutInflater.inflate from the parent's context. */
    public static android.view.View h(android.view.ViewGroup parent, int layout, android.view.ViewGroup root, boolean attach) {
        return android.view.LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    /** A scoped singleton binding: DoubleCheck over the singleton SwitchingProvider for id. */
    public static dagger.internal.c_2 i(ApplicationComponent component, int id) {
        return dagger.internal.a_2.a(new IndexedProvider(component, id));
    }

    /** Compose's Updater.set of a node's compound key hash: remembers the hash, then applies block with value to the node. */
    public static <T> void r(int hash, androidx.compose.runtime.Composer composer, int value,
            kotlin.jvm.functions.Function2<? super T, ? super Integer, kotlin.Unit> block) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), block);
    }
}
