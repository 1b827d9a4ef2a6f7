package contact;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ContactFragmentEntryPoint {
}
