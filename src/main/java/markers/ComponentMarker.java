package markers;

import dagger.hilt.internal.GeneratedComponent;

/** Hilt's GeneratedComponent marker. */
public interface ComponentMarker extends GeneratedComponent {
}
