package pointsofinterest;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface PointsOfInterestFragmentEntryPoint {
}
