package leaderboard;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface LeaderboardFragmentEntryPoint {
}
