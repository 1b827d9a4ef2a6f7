package navigation;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ProgramBottomSheetFragmentEntryPoint {
}
