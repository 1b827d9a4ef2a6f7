package auth;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface LoginFragmentEntryPoint {
}
