package graph;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/** Hilt's FragmentComponentBuilderEntryPoint. */
public interface FragmentGraphFactory extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
}
