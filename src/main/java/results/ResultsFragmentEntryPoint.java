package results;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ResultsFragmentEntryPoint {
}
