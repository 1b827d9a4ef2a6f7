package favorites;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface FavoritesFragmentEntryPoint {
}
