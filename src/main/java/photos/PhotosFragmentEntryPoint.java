package photos;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface PhotosFragmentEntryPoint {
}
