package web;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface WebFragmentEntryPoint {
}
