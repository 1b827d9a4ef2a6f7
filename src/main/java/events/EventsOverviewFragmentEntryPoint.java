package events;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface EventsOverviewFragmentEntryPoint {
}
