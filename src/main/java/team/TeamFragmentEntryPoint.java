package team;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TeamFragmentEntryPoint {
}
