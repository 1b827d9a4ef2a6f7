/*
 * Gives Hilt a fragment component builder: fragment(...) stores the fragment and returns this for
 * chaining, and build() creates an ApplicationComponentImpl from the application component and map
 * key provider passed to the constructor.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the fragment component (ApplicationComponentImpl) under an activity component. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final ApplicationComponent applicationComponent;
    public final MapKeyProvider mapKeyProvider;
    /**
     * Null until fragment(...) is called; it is the only field the builder changes after
     * construction.
     */
    public Fragment fragment;

    public FragmentCBuilder(ApplicationComponent applicationComponent, MapKeyProvider mapKeyProvider) {
        this.applicationComponent = applicationComponent;
        this.mapKeyProvider = mapKeyProvider;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public FragmentComponent build() {
        return new ApplicationComponentImpl(applicationComponent, mapKeyProvider);
    }
}
