package dranetro;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RaceRecapStatusFragmentComponent {
}
