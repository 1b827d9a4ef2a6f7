package checkin;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface CheckInFragmentEntryPoint {
}
