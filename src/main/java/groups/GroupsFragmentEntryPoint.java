package groups;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface GroupsFragmentEntryPoint {
}
