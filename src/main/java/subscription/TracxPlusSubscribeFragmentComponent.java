package subscription;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface TracxPlusSubscribeFragmentComponent {
}
