package components;

/** Hilt's GeneratedComponentManager, as the Hilt_ bases implement it. */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
