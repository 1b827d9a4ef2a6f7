/*
 * Owns a single provider made from a RetainedStateProvider and returns its value, cast to
 * ActivityRetainedLifecycle, as the retained lifecycle. activityComponentBuilder starts each new
 * ActivityCBuilder from the parent component and this holder.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

import graph.RetainedGraph;
import graph.RetainedLifecycleSource;

import markers.ComponentMarker;

import retained.RetainedStateProvider;

public final class ProviderHolder implements RetainedGraph, RetainedLifecycleSource, ComponentMarker {

    public final ApplicationComponent parent;
    public final ProviderHolder self = this;
    public final dagger.internal.c_2 provider;

    public ProviderHolder(ApplicationComponent parent) {
        this.parent = parent;
        this.provider = dagger.internal.a_2.a((new RetainedStateProvider()));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityCBuilder(parent, self);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // A value that is not an ActivityRetainedLifecycle throws ClassCastException here.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
