package media;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface MediaFragmentEntryPoint {
}
