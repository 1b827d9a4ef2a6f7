package entry;

import dagger.hilt.EntryPoints;

/** Hilt's EntryPoints.get, entry point first. */
public final class EntryPointLookup {
    public static Object get(Class<?> entryPoint, Object component) {
        return EntryPoints.get(component, entryPoint);
    }
}
