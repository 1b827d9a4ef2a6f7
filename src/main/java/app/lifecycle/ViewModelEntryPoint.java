package app.lifecycle;

/** Hilt's ViewModelFactoriesEntryPoint: the ViewModel component's providers. */
public interface ViewModelEntryPoint {
}
