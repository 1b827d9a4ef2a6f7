package checkpoints;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface CheckpointsFragmentEntryPoint {
}
