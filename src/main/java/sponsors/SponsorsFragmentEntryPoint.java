package sponsors;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface SponsorsFragmentEntryPoint {
}
