/*
 * Navigation directions that carry one race id: a fixed action id, a Bundle holding the id under
 * the key raceId, and value equality on that id.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import text.StringBuilderFactory;

public final class ActionToTimetableFragment implements NavDirections {

    public final long raceId;

    public ActionToTimetableFragment(long raceId) {
        this.raceId = raceId;
    }

    @Override
    public final int getActionId() {
        return 2131361962;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("raceId", this.raceId);
        return bundle;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToTimetableFragment)) {
            return false;
        }
        ActionToTimetableFragment actionToTimetableFragment = (ActionToTimetableFragment) obj;
        // Equality and hashCode both use raceId alone. Two instances with raceId 42 are equal and
        // hash alike, which keeps them consistent in hash-based collections.
        return this.raceId == actionToTimetableFragment.raceId;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.raceId);
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.join(this.raceId, "ActionProgramBottomSheetFragmentToTimetableFragment(raceId=", ")");
    }
}
