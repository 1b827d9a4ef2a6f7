package explore;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ExploreFragmentEntryPoint {
}
