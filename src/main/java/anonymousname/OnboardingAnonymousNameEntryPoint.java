package anonymousname;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface OnboardingAnonymousNameEntryPoint {
}
