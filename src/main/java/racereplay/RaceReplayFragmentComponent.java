package racereplay;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RaceReplayFragmentComponent {
}
