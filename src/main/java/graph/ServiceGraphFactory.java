package graph;

/** Hilt's ServiceComponentBuilderEntryPoint. */
public interface ServiceGraphFactory {
}
