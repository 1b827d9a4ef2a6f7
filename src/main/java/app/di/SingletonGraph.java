package app.di;

/** Hilt's SingletonC. */
public interface SingletonGraph {
}
