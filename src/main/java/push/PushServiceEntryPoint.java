package push;

/** The push message service's injector. */
public interface PushServiceEntryPoint {
}
