package graph;

/** Hilt's ActivityRetainedLifecycleEntryPoint. */
public interface RetainedLifecycleSource {
}
