package graph;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/** Hilt's ActivityRetainedC: builds the activity components under it. */
public interface RetainedGraph extends ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint {
}
