package news;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface NewsFragmentEntryPoint {
}
