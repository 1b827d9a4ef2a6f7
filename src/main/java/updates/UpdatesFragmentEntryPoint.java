package updates;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface UpdatesFragmentEntryPoint {
}
