package stories;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface StoriesFragmentEntryPoint {
}
