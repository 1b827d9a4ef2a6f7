package graph;

/** Hilt's FragmentComponentBuilderEntryPoint. */
public interface FragmentGraphFactory {
}
