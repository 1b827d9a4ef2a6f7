package sports;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SportsFragmentEntryPoint {
}
