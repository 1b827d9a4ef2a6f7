package widgets;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface WidgetsFragmentEntryPoint {
}
