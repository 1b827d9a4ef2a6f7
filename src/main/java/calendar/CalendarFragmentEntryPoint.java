package calendar;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface CalendarFragmentEntryPoint {
}
