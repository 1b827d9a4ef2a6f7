package wallet;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface WalletFragmentEntryPoint {
}
