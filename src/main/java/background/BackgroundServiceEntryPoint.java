package background;

/** The background service's injector. */
public interface BackgroundServiceEntryPoint {
}
