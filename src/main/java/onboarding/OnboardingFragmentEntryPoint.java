package onboarding;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface OnboardingFragmentEntryPoint {
}
