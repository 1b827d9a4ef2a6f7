package host;

import dagger.hilt.internal.GeneratedComponentManager;

/** A Hilt activity or fragment: owns the component its view-model factory is looked up in. */
public interface ComponentOwner extends GeneratedComponentManager<Object> {
}
