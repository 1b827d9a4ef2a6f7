package dagger.internal;

/** Dagger's Provider under its R8 name; a_2.a hands out these. */
public interface c_2<T> extends Provider<T> {
}
