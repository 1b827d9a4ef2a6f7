package workouts;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface WorkoutsFragmentEntryPoint {
}
