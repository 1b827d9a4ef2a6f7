package startnumber;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ProfileStartNumberBottomSheetFragmentEntryPoint {
}
