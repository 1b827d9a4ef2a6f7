package app.lambdas;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ProfileSetupStartNumberFragmentEntryPoint {
}
