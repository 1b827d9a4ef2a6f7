package components;

import app.lifecycle.FactoryEntryPoint;

/** Hilt's ActivityComponent services (the view-model keys). */
public interface ActivityServices extends FactoryEntryPoint {
}
