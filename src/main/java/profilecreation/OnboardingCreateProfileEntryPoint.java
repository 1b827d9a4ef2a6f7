package profilecreation;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface OnboardingCreateProfileEntryPoint {
}
