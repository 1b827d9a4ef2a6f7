package partners;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface PartnersFragmentEntryPoint {
}
