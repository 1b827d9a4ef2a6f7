package nav;

import android.os.Bundle;

import androidx.navigation.NavDirections;

/** NavDirections under a renamed form: its two members hand on to the real ones. */
public interface NavigationAction extends NavDirections {
    Bundle arguments();

    int actionId();

    @Override
    default Bundle getArguments() {
        return arguments();
    }

    @Override
    default int getActionId() {
        return actionId();
    }
}
