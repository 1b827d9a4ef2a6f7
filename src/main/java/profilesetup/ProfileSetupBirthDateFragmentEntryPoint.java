package profilesetup;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ProfileSetupBirthDateFragmentEntryPoint {
}
