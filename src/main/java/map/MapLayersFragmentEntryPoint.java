package map;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface MapLayersFragmentEntryPoint {
}
