package volunteers;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface VolunteersFragmentEntryPoint {
}
