package comparison;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface CompareToTracxFragmentComponent {
}
