package following;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface FollowingFragmentEntryPoint {
}
