package components;

import dagger.hilt.android.components.ActivityComponent;

/** Hilt's ActivityC. */
public interface ActivityGraph extends ActivityComponent {
}
