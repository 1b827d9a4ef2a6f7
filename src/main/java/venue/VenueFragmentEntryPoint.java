package venue;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface VenueFragmentEntryPoint {
}
