package main;

/** The host (main) activity's injector. */
public interface HostActivityEntryPoint {
}
