package graph;

/** Hilt's ActivityRetainedC. */
public interface RetainedGraph {
}
