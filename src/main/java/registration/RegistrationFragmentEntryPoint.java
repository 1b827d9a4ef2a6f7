package registration;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RegistrationFragmentEntryPoint {
}
