package launch;

/** The launch activity's injector. */
public interface LaunchActivityEntryPoint {
}
