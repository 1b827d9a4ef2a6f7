package elevation;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ElevationFragmentEntryPoint {
}
