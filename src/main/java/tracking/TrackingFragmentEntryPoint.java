package tracking;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TrackingFragmentEntryPoint {
}
