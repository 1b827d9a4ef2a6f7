package scanner;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ScanQrFragmentEntryPoint {
}
