package search;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SearchFragmentEntryPoint {
}
