package session;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SessionDetailFragmentEntryPoint {
}
