package support;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SupportFragmentEntryPoint {
}
