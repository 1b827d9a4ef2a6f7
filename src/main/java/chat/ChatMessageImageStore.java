package chat;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ChatMessageImageStore {
}
