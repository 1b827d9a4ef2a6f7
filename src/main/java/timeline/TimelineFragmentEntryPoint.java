package timeline;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TimelineFragmentEntryPoint {
}
