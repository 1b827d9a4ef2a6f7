package tips;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TipsFragmentEntryPoint {
}
