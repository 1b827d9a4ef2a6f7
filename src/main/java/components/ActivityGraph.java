package components;

/** Hilt's ActivityC. */
public interface ActivityGraph {
}
