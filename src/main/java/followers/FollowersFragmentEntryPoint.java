package followers;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface FollowersFragmentEntryPoint {
}
