package graph;

/** Hilt's ActivityRetainedComponentBuilderEntryPoint. */
public interface RetainedGraphFactory {
}
