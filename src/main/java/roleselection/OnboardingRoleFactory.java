package roleselection;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface OnboardingRoleFactory {
}
