/*
 * Passes each value it receives on to liveData.k, with kind choosing how the value is cast or
 * adapted first. Some kinds substitute a default for null input, and two kinds follow the value
 * with a null.
 */
package app.coroutines;

import app.data.model.FilterParams;
import ui.ListState;
import nu.veldezo.event_core.data.model.EventsOverview;

import androidx.lifecycle.M_2;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import nu.veldezo.event_core.data.model.Profile;
import app.data.model.RankingFilter;

import collections.EmptyState;

public final class LiveDataSetter implements Ce.k_2 {
    /**
     * Selects the branch in invoke; kinds 0 to 9 have their own cases and any other value uses the
     * default ListState branch.
     */
    public final int kind;
    public final M_2 liveData;

    public LiveDataSetter(M_2 mediatorLiveData, int i) {
        this.kind = i;
        this.liveData = mediatorLiveData;
    }

    @Override
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                this.liveData.k((List) p);
                break;
            case 1:
                this.liveData.k((Profile) p);
                break;
            case 2:
                this.liveData.k((EventsOverview) p);
                break;
            // Kinds 3 and 4 pass the value and then null, so the last thing handed to liveData.k
            // is always null.
            case 3:
                M_2 mediatorLiveData = this.liveData;
                mediatorLiveData.k(p);
                mediatorLiveData.k(null);
                break;
            case 4:
                Boolean bool = (Boolean) p;
                M_2 mediatorLiveData2 = this.liveData;
                mediatorLiveData2.k(bool);
                mediatorLiveData2.k(null);
                break;
            case 5:
                this.liveData.k(p);
                break;
            case 6:
                this.liveData.k(p);
                break;
            case 7:
                // A null FilterParams is replaced by a newly constructed one, so k never receives
                // null here.
                FilterParams filterParams = (FilterParams) p;
                if (filterParams == null) {
                    filterParams = new FilterParams();
                }
                this.liveData.k(filterParams);
                break;
            case 8:
                RankingFilter rankingFilter = (RankingFilter) p;
                Map options;
                // Uses an empty map when either the filter or its options are null.
                if (rankingFilter == null || (options = rankingFilter.getOptions()) == null) {
                    options = java.util.Collections.emptyMap();
                }
                this.liveData.k(options);
                break;
            case 9:
                // Here p must be a non-null List, because isEmpty is called on it directly.
                Boolean empty = Boolean.valueOf(((List) p).isEmpty());
                this.liveData.k(empty);
                break;
            // Takes the items of a ListState, and uses EmptyState.INSTANCE.getInstance() when the
            // state or its items are null.
            default:
                ListState data = (ListState) p;
                M_2 mediatorLiveData3 = this.liveData;
                List list = data != null ? data.items : null;
                if (list == null) {
                    list = EmptyState.INSTANCE.getInstance();
                }
                mediatorLiveData3.k(list);
                break;
        }
        return Unit.INSTANCE;
    }
}
