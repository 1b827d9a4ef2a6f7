package tutorial;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TutorialFragmentEntryPoint {
}
