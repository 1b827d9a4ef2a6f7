package account;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface AccountFragmentEntryPoint {
}
