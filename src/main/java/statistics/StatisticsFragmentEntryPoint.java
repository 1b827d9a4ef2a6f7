package statistics;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface StatisticsFragmentEntryPoint {
}
