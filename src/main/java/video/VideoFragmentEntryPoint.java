package video;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface VideoFragmentEntryPoint {
}
