package weather;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface WeatherFragmentEntryPoint {
}
