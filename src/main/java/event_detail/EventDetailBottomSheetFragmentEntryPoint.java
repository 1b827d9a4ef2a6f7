package event_detail;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface EventDetailBottomSheetFragmentEntryPoint {
}
