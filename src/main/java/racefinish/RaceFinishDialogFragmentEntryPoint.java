package racefinish;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RaceFinishDialogFragmentEntryPoint {
}
