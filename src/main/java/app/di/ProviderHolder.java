package app.di;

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
        // The retained-state provider is created and wrapped once, here, and every use goes
        // through this single final field.
        this.provider = dagger.internal.a_2.a((new RetainedStateProvider()));
    }
}
