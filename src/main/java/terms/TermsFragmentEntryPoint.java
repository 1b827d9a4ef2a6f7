package terms;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TermsFragmentEntryPoint {
}
