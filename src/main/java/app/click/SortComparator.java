/*
 * One Comparator class serves many sort orders. The kind given to the constructor picks a case in
 * compare, which casts both arguments to that case's type. Most cases then compare one field
 * through ValueOrder.compare, a few subtract ints, and one compares floats directly. Several kinds
 * repeat the same comparison (1, 2 and 28; 5 and 27; 6 and 7; 15 and 16; 17 and 18). Callers must
 * pass elements of the type their kind expects, or the cast throws ClassCastException.
 */
package app.click;

import model.FlaggedItem;
import lists.ScopeProvider;

import android.view.View;

import com.android.billingclient.api.Purchase;

import java.util.Comparator;
import java.util.WeakHashMap;

import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Poi;
import nu.veldezo.event_core.data.model.ReplayPassing;

import model.SurveyAnswer;
import entity.SurveyQuestionOptionEntity;
import carousel.CarouselContent;
import carousel.CarouselSection;
import carousel.CarouselSlide;
import entries.IndexedEntry;
import ranks.RankedEntry;
import timing.TimedEntry;
import route.RoutePoint;
import sorting.SortableItem;
import spans.PositionedItem;
import ordering.ValueOrder;
import app.tracking.ParticipantPassingInfo;

import androidx.core.view.ViewCompat;

public final class SortComparator implements Comparator {
    /**
     * Shared instance for kind 24, which orders boxed Long values numerically.
     */
    public static final SortComparator NATURAL_ORDER = new SortComparator(24);
    /**
     * Fixed at construction, so one instance always applies the same case.
     */
    public final int comparisonKind;

    public SortComparator(int kind) {
        this.comparisonKind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        int comparisonKind = this.comparisonKind;
        // Starts at 0 and is reused by kinds 11 and 26, where 0 is the fallback result.
        int result = 0;
        switch (comparisonKind) {
            case 0:
                return ValueOrder.compare(((SurveyQuestionOptionEntity) left).getSortOrder(), ((SurveyQuestionOptionEntity) right).getSortOrder());
            case 1:
                return ValueOrder.compare(((SortableItem) left).sortKey(), ((SortableItem) right).sortKey());
            case 2:
                return ValueOrder.compare(((SortableItem) left).sortKey(), ((SortableItem) right).sortKey());
            case 3:
                // Subtracts view tops: tops 10 and 40 give -30, so the view nearer the top of its
                // parent comes first.
                return ((View) left).getTop() - ((View) right).getTop();
            case 4:
                // Only the sign of the difference matters to callers of a comparator.
                return ((PositionedItem) left).position - ((PositionedItem) right).position;
            case 5:
                // Natural order of the elements themselves; an argument that is not Comparable
                // throws at the cast.
                return ((Comparable) left).compareTo((Comparable) right);
            case 6:
                return ValueOrder.compare(((CarouselContent) left).content.rank, ((CarouselContent) right).content.rank);
            case 7:
                return ValueOrder.compare(((CarouselContent) left).content.rank, ((CarouselContent) right).content.rank);
            case 8:
                // Only the first element of each int array counts, so arrays with equal first
                // values tie; an empty array throws ArrayIndexOutOfBoundsException.
                return ((int[]) left)[0] - ((int[]) right)[0];
            case 9:
                return ValueOrder.compare(((CarouselSlide) left).slide.position(), ((CarouselSlide) right).slide.position());
            case 10:
                return ValueOrder.compare(((CarouselSection) left).header.order, ((CarouselSection) right).header.order);
            case 11:
                // A missing position sorts as 0.
                Integer firstPosition = ((ScopeProvider) left).item.details.position;
                // result already holds 0, so a null first position leaves it at 0.
                if (firstPosition != null) {
                    result = firstPosition.intValue();
                }
                Integer secondPosition = ((ScopeProvider) right).item.details.position;
                // Example: positions null and 3 are compared as 0 against 3.
                return ValueOrder.compare(result, secondPosition != null ? secondPosition.intValue() : 0);
            case 12:
                return ValueOrder.compare(((Participant) left).getSortOrder(), ((Participant) right).getSortOrder());
            case 13:
                return ((IndexedEntry) left).index - ((IndexedEntry) right).index;
            case 14:
                return ((RankedEntry) left).rank - ((RankedEntry) right).rank;
            case 15:
                return ValueOrder.compare(((ReplayPassing) left).sequence, ((ReplayPassing) right).sequence);
            case 16:
                return ValueOrder.compare(((ReplayPassing) left).sequence, ((ReplayPassing) right).sequence);
            case 17:
                return ValueOrder.compare(((TimedEntry) left).time, ((TimedEntry) right).time);
            case 18:
                return ValueOrder.compare(((TimedEntry) left).time, ((TimedEntry) right).time);
            case 19:
                // The passed checkpoint's order along the route: its distance from the start.
                return ValueOrder.compare(((ParticipantPassingInfo) left).getTimelineDistanceFromStart(), ((ParticipantPassingInfo) right).getTimelineDistanceFromStart());
            case 20:
                // Each argument wraps its real element in item, a route point here and a point of
                // interest in kind 21; both are compared by their order field.
                return ValueOrder.compare(((RoutePoint) ((FlaggedItem) left).item).order, ((RoutePoint) ((FlaggedItem) right).item).order);
            case 21:
                return ValueOrder.compare(((Poi) ((FlaggedItem) left).item).order, ((Poi) ((FlaggedItem) right).item).order);
            case 22:
                // Compares the content objects themselves, not content.rank as kinds 6 and 7 do.
                return ValueOrder.compare(((CarouselContent) left).content, ((CarouselContent) right).content);
            case 23:
                return ValueOrder.compare(((SurveyAnswer) left).getSurveyQuestionId(), ((SurveyAnswer) right).getSurveyQuestionId());
            case 24:
                // Unboxes both arguments, so a null element throws NullPointerException.
                return Long.compare(((Long) left).longValue(), ((Long) right).longValue());
            case 25:
                // Newest purchase first.
                return ValueOrder.compare(((Purchase) right).getPurchaseTime(), ((Purchase) left).getPurchaseTime());
            case 26:
                // Higher views first.
                // A larger depth sorts earlier; equal depths give 0, as does any comparison
                // involving NaN.
                float firstDepth = ViewCompat.getZ((View) left);
                float secondDepth = ViewCompat.getZ((View) right);
                if (firstDepth > secondDepth) {
                    result = -1;
                } else if (firstDepth < secondDepth) {
                    result = 1;
                }
                // Example: depths 4.0 and 2.0 give -1, so the view at depth 4.0 comes first.
                return result;
            case 27:
                return ((Comparable) left).compareTo((Comparable) right);
            case 28:
                return ValueOrder.compare(((SortableItem) left).sortKey(), ((SortableItem) right).sortKey());
            default:
                // Any kind outside 0 to 28, for example 29 or -1, lands here and orders exactly
                // like kind 0.
                return ValueOrder.compare(((SurveyQuestionOptionEntity) left).getSortOrder(), ((SurveyQuestionOptionEntity) right).getSortOrder());
        }
    }
}
