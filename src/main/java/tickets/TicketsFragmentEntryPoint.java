package tickets;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TicketsFragmentEntryPoint {
}
