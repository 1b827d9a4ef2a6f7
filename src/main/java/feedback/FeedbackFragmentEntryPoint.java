package feedback;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface FeedbackFragmentEntryPoint {
}
