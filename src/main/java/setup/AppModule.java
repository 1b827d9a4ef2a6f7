package setup;

/** The app's singleton module; its provides-methods are inlined into IndexedProvider. */
public final class AppModule {
}
