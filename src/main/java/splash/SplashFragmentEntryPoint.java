package splash;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SplashFragmentEntryPoint {
}
