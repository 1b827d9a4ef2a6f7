package sportfilter;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SportFilterFragmentEntryPoint {
}
