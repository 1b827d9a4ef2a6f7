package livestream;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface LivestreamFragmentEntryPoint {
}
