package share;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ShareFragmentEntryPoint {
}
