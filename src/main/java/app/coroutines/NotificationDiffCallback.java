/*
 * Supplies both ItemComparator checks for many item models, with type choosing the model set.
 * contentsEqual always uses equals, while itemsEqual decides whether two items are the same entry,
 * using an id, a key field, or the runtime class depending on type. Branches for mixed lists test
 * both items with instanceof before casting, and a pair that is not of a recognised type falls
 * back to a class comparison.
 */
package app.coroutines;

import dates.DateSelection;

import diff.ItemComparator;

import presets.FilterPresetItem;

import java.util.List;

import nu.veldezo.event_core.data.model.CountryCount;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.EventCategoryCollection;
import nu.veldezo.event_core.data.model.ExploreHeaderComponent;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.Notification;
import nu.veldezo.event_core.data.model.Participant;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;
import nu.veldezo.event_core.data.model.ReplayPassing;
import nu.veldezo.event_core.data.model.Sponsor;
import nu.veldezo.event_core.data.model.SponsorCategory;
import nu.veldezo.event_core.data.model.SportCount;
import nu.veldezo.event_core.data.model.TimelineHeaderComponent;
import nu.veldezo.event_core.data.model.TimetableItem;

import regions.GroupHeader;

import tracking.ParticipantEntry;

import model.FlaggedItem;
import ui.KeyedItem;
import ui.SectionItem;
import ui.WrappedItem;

public final class NotificationDiffCallback extends ItemComparator {
    /**
     * Picks the comparison branch: 0 to 28 have their own cases, and any other value uses the
     * ExploreHeaderComponent branch.
     */
    public final int type;

    public NotificationDiffCallback(int i) {
        super();
        this.type = i;
    }

    @Override
    public final boolean contentsEqual(Object oldItem, Object newItem) {
        // Every case ends in equals. The casts only check the item type, so items of the wrong
        // type throw ClassCastException before equals runs.
        switch (this.type) {
            case 0:
                return oldItem.equals(newItem);
            case 1:
                return ((SectionItem) oldItem).equals((SectionItem) newItem);
            case 2:
                return oldItem.equals(newItem);
            case 3:
                return ((KeyedItem) oldItem).equals((KeyedItem) newItem);
            case 4:
                return ((WrappedItem) oldItem).equals((WrappedItem) newItem);
            case 5:
                return oldItem.equals(newItem);
            case 6:
                return ((ListShortcut) oldItem).equals((ListShortcut) newItem);
            case 7:
                return ((Sponsor) oldItem).equals((Sponsor) newItem);
            case 8:
                return ((SponsorCategory) oldItem).equals((SponsorCategory) newItem);
            case 9:
                return oldItem.equals(newItem);
            case 10:
                return ((ListShortcut) oldItem).equals((ListShortcut) newItem);
            case 11:
                return ((Sponsor) oldItem).equals((Sponsor) newItem);
            case 12:
                return oldItem.equals(newItem);
            case 13:
                return ((TimelineHeaderComponent) oldItem).equals((TimelineHeaderComponent) newItem);
            case 14:
                return oldItem.equals(newItem);
            case 15:
                return ((ReplayPassing) oldItem).equals((ReplayPassing) newItem);
            case 16:
                return ((TimetableItem) oldItem).equals((TimetableItem) newItem);
            case 17:
                return ((FlaggedItem) oldItem).equals((FlaggedItem) newItem);
            case 18:
                return oldItem.equals(newItem);
            case 19:
                return ((Race) oldItem).equals((Race) newItem);
            case 20:
                return ((FilterPresetItem) oldItem).equals((FilterPresetItem) newItem);
            case 21:
                return ((DateSelection) oldItem).equals((DateSelection) newItem);
            case 22:
                return oldItem.equals(newItem);
            case 23:
                return oldItem.equals(newItem);
            case 24:
                return ((Race) oldItem).equals((Race) newItem);
            case 25:
                return oldItem.equals(newItem);
            case 26:
                return ((SportCount) oldItem).equals((SportCount) newItem);
            case 27:
                return ((SportCount) oldItem).equals((SportCount) newItem);
            case 28:
                return ((FlaggedItem) oldItem).equals((FlaggedItem) newItem);
            default:
                return ((ExploreHeaderComponent) oldItem).equals((ExploreHeaderComponent) newItem);
        }
    }

    @Override
    public final boolean itemsEqual(Object obj, Object obj2) {
        // Branches that cast without an instanceof test require both items to be of the expected
        // type.
        switch (this.type) {
            case 0:
                // Two Strings are never reported as the same item, even when their text is
                // identical.
                if ((obj instanceof String) && (obj2 instanceof String)) {
                    return false;
                }
                // Notifications match by id. Any other pair matches only when both items have
                // exactly the same runtime class, so a Notification paired with a header does not
                // match.
                if ((obj instanceof Notification) && (obj2 instanceof Notification)) {
                    return ((Notification) obj).getId() == ((Notification) obj2).getId();
                }
                return obj.getClass() == obj2.getClass();
            case 1:
                SectionItem sectionItem = (SectionItem) obj;
                SectionItem sectionItem2 = (SectionItem) obj2;
                // Any two section items of the same concrete class count as one item, whatever
                // their contents.
                return sectionItem.getClass() == sectionItem2.getClass();
            case 2:
                return obj.getClass() == obj2.getClass();
            case 3:
                KeyedItem keyedItem = (KeyedItem) obj;
                KeyedItem keyedItem2 = (KeyedItem) obj2;
                // Keyed items match on id alone, even when other fields differ.
                return keyedItem.id == keyedItem2.id;
            case 4:
                WrappedItem wrappedItem = (WrappedItem) obj;
                WrappedItem wrappedItem2 = (WrappedItem) obj2;
                // Compares the ids of the wrapped entries, so two wrappers around entries with the
                // same id match even if the wrappers differ elsewhere.
                return wrappedItem.entry.id == wrappedItem2.entry.id;
            case 5:
                // Same pattern as type 0, with Participant ids instead of Notification ids.
                if ((obj instanceof String) && (obj2 instanceof String)) {
                    return false;
                }
                if ((obj instanceof Participant) && (obj2 instanceof Participant)) {
                    return ((Participant) obj).id == ((Participant) obj2).id;
                }
                return obj.getClass() == obj2.getClass();
            case 6:
                ListShortcut listShortcut = (ListShortcut) obj;
                ListShortcut listShortcut2 = (ListShortcut) obj2;
                return listShortcut.id == listShortcut2.id;
            case 7:
                Sponsor sponsor = (Sponsor) obj;
                Sponsor sponsor2 = (Sponsor) obj2;
                // Sponsors match when their identifiers are equal by value, not by reference.
                return sponsor.identifier.equals(sponsor2.identifier);
            case 8:
                SponsorCategory sponsorCategory = (SponsorCategory) obj;
                SponsorCategory sponsorCategory2 = (SponsorCategory) obj2;
                return sponsorCategory.id == sponsorCategory2.id;
            case 9:
                // Profiles match by id, participants by id, and other pairs by class. A Profile
                // paired with a Participant reaches the class test and yields false, and so does a
                // pair of Profiles with different ids.
                if ((obj instanceof Profile) && (obj2 instanceof Profile)) {
                    if (((Profile) obj).id == ((Profile) obj2).id) {
                        return true;
                    }
                } else if ((obj instanceof Participant) && (obj2 instanceof Participant)) {
                    if (((Participant) obj).id == ((Participant) obj2).id) {
                        return true;
                    }
                } else if (obj.getClass() == obj2.getClass()) {
                    return true;
                }
                return false;
            case 10:
                ListShortcut listShortcut3 = (ListShortcut) obj;
                ListShortcut listShortcut4 = (ListShortcut) obj2;
                return listShortcut3.id == listShortcut4.id;
            case 11:
                Sponsor sponsor3 = (Sponsor) obj;
                Sponsor sponsor4 = (Sponsor) obj2;
                return sponsor3.identifier.equals(sponsor4.identifier);
            case 12:
                // Strings never match; every other pair matches on class alone.
                if ((obj instanceof String) && (obj2 instanceof String)) {
                    return false;
                }
                return obj.getClass() == obj2.getClass();
            case 13:
                TimelineHeaderComponent timelineHeaderComponent = (TimelineHeaderComponent) obj;
                TimelineHeaderComponent timelineHeaderComponent2 = (TimelineHeaderComponent) obj2;
                // Timeline headers match whenever they share a concrete class.
                return timelineHeaderComponent.getClass() == timelineHeaderComponent2.getClass();
            case 14:
                // Entries match when the Participants stored in entry.value share an id, so
                // entry.value must hold a Participant. Two other objects match when they share a
                // class.
                if ((obj instanceof ParticipantEntry) && (obj2 instanceof ParticipantEntry)) {
                    Participant participant = (Participant) ((ParticipantEntry) obj).entry.value;
                    Participant participant2 = (Participant) ((ParticipantEntry) obj2).entry.value;
                    if (participant.id == participant2.id) {
                        return true;
                    }
                } else if (obj.getClass() == obj2.getClass()) {
                    return true;
                }
                return false;
            case 15:
                ReplayPassing replayPassing = (ReplayPassing) obj;
                ReplayPassing replayPassing2 = (ReplayPassing) obj2;
                return replayPassing.id == replayPassing2.id;
            case 16:
                // Identity and content both use equals, so for timetable items the two checks
                // always agree.
                return ((TimetableItem) obj).equals((TimetableItem) obj2);
            case 17:
                FlaggedItem flaggedItem = (FlaggedItem) obj;
                FlaggedItem flaggedItem2 = (FlaggedItem) obj2;
                // Compares the classes of the wrapped items, not the wrappers, so two flagged
                // items around different objects of one class match.
                return flaggedItem.item.getClass() == flaggedItem2.item.getClass();
            case 18:
                // Group headers match by id, country counts by their country value whatever their
                // other fields, and any other pair by class.
                if ((obj instanceof GroupHeader) && (obj2 instanceof GroupHeader)) {
                    if (((GroupHeader) obj).id == ((GroupHeader) obj2).id) {
                        return true;
                    }
                } else if ((obj instanceof CountryCount) && (obj2 instanceof CountryCount)) {
                    return ((CountryCount) obj).country.equals(((CountryCount) obj2).country);
                } else if (obj.getClass() == obj2.getClass()) {
                    return true;
                }
                return false;
            case 19:
                Race race = (Race) obj;
                Race race2 = (Race) obj2;
                return race.id == race2.id;
            case 20:
                FilterPresetItem filterPresetItem = (FilterPresetItem) obj;
                FilterPresetItem filterPresetItem2 = (FilterPresetItem) obj2;
                // Presets match when getValue() returns objects of the same class, regardless of
                // the values themselves.
                return filterPresetItem.getValue().getClass() == filterPresetItem2.getValue().getClass();
            case 21:
                DateSelection dateSelection = (DateSelection) obj;
                DateSelection dateSelection2 = (DateSelection) obj2;
                // Date selections match only when their date fields compare equal with ==.
                return dateSelection.date == dateSelection2.date;
            case 22:
                // Strings never match; Events match by id; other pairs by class.
                if ((obj instanceof String) && (obj2 instanceof String)) {
                    return false;
                }
                if ((obj instanceof Event) && (obj2 instanceof Event)) {
                    return ((Event) obj).id == ((Event) obj2).id;
                }
                return obj.getClass() == obj2.getClass();
            case 23:
                // Two lists count as one item when their sizes match, for example sizes 3 and 3
                // regardless of elements, while sizes 3 and 4 give false. Category collections
                // match by id, and other pairs by class.
                if ((obj instanceof List) && (obj2 instanceof List)) {
                    if (((List) obj).size() == ((List) obj2).size()) {
                        return true;
                    }
                } else if ((obj instanceof EventCategoryCollection) && (obj2 instanceof EventCategoryCollection)) {
                    if (((EventCategoryCollection) obj).id == ((EventCategoryCollection) obj2).id) {
                        return true;
                    }
                } else if (obj.getClass() == obj2.getClass()) {
                    return true;
                }
                return false;
            case 24:
                Race race3 = (Race) obj;
                Race race4 = (Race) obj2;
                return race3.id == race4.id;
            case 25:
                // Events match by id; non-Event pairs match on class; an Event paired with
                // anything else gives false.
                if ((obj instanceof Event) && (obj2 instanceof Event)) {
                    if (((Event) obj).id == ((Event) obj2).id) {
                        return true;
                    }
                } else if (obj.getClass() == obj2.getClass()) {
                    return true;
                }
                return false;
            case 26:
                SportCount sportCount = (SportCount) obj;
                SportCount sportCount2 = (SportCount) obj2;
                // Sport counts match on the sport field compared with ==, ignoring other fields.
                return sportCount.sport == sportCount2.sport;
            case 27:
                SportCount sportCount3 = (SportCount) obj;
                SportCount sportCount4 = (SportCount) obj2;
                return sportCount3.sport == sportCount4.sport;
            case 28:
                // Same wrapped-item class test as type 17.
                FlaggedItem flaggedItem3 = (FlaggedItem) obj;
                FlaggedItem flaggedItem4 = (FlaggedItem) obj2;
                return flaggedItem3.item.getClass() == flaggedItem4.item.getClass();
            default:
                // Any two explore headers of the same concrete class match.
                ExploreHeaderComponent exploreHeaderComponent = (ExploreHeaderComponent) obj;
                ExploreHeaderComponent exploreHeaderComponent2 = (ExploreHeaderComponent) obj2;
                return exploreHeaderComponent.getClass() == exploreHeaderComponent2.getClass();
        }
    }
}
