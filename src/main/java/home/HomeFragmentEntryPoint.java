package home;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface HomeFragmentEntryPoint {
}
