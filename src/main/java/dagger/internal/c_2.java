package dagger.internal;

/**
 * Dagger's Provider under its R8 name. The component's fields hold it raw, so get() takes the type
 * its reader asks for (the cast Dagger's typed fields made).
 */
public interface c_2 {
    <T> T get();
}
