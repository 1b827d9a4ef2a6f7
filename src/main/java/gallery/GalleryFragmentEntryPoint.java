package gallery;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface GalleryFragmentEntryPoint {
}
