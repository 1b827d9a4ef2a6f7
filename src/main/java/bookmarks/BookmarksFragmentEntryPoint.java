package bookmarks;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface BookmarksFragmentEntryPoint {
}
