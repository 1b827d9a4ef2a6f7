/*
 * Describes one fixed navigation action that always sends rankingId and raceId as -1.
 */
package app.coroutines;

import android.os.Bundle;

import nav.NavigationAction;

public final class ActionNotificationsToRankingList implements NavigationAction {

    @Override
    public final Bundle arguments() {
        Bundle bundle = new Bundle();
        bundle.putLong("rankingId", -1L);
        bundle.putLong("raceId", -1L);
        return bundle;
    }

    @Override
    public final int actionId() {
        return 2131361937;
    }

    /**
     * Every instance carries the same constant arguments, so any two instances are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionNotificationsToRankingList)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two -1 ids as 31 * hash + hash; Long.hashCode(-1L) is 0 because the high
        // and low 32 bits cancel, so the result is always 0.
        int i = Long.hashCode(-1L) * 31;
        return Long.hashCode(-1L) + i;
    }

    @Override
    public final String toString() {
        return "ActionNotificationsFragmentToRankingList(rankingId=-1, raceId=-1)";
    }
}
