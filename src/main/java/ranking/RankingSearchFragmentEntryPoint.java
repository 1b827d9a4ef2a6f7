package ranking;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RankingSearchFragmentEntryPoint {
}
