package races;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RacesFragmentEntryPoint {
}
