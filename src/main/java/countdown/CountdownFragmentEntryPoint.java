package countdown;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface CountdownFragmentEntryPoint {
}
