package app.lifecycle;

/** Hilt's HiltViewModelFactory.ActivityCreatorEntryPoint: the activity component's view-model keys. */
public interface FactoryEntryPoint {
}
