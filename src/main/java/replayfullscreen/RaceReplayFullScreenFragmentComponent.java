package replayfullscreen;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface RaceReplayFullScreenFragmentComponent {
}
