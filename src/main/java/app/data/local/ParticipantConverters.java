package app.data.local;

import converter.EventConverters;
import java.time.ZonedDateTime;
import java.util.List;
import nu.veldezo.event_core.data.db.model.GpsPingEntity;
import nu.veldezo.event_core.data.model.Event;
import nu.veldezo.event_core.data.model.ListShortcut;
import nu.veldezo.event_core.data.model.LivePassing;
import nu.veldezo.event_core.data.model.Positions;
import nu.veldezo.event_core.data.model.Profile;
import nu.veldezo.event_core.data.model.Race;

/**
 * The participant table's type converters under the names ParticipantQueryTask calls (it takes their results as
 * platform types: the profile, event and race it reads as required fail on a NULL column); each hands on to
 * converter.EventConverters.
 */
public final class ParticipantConverters {
    private final EventConverters converters = new EventConverters();

    public ZonedDateTime toZonedDateTime(String value) { return converters.toZonedDateTime(value); }

    public Positions toPositions(String value) { return converters.toPositions(value); }

    public Profile toProfile(String value) { return converters.toParticipantProfile(value); }

    public Event toEvent(String value) { return converters.toParticipantEvent(value); }

    public Race toRace(String value) { return converters.toRace(value); }

    public LivePassing toLastPassing(String value) { return converters.toLastPassing(value); }

    public List<ListShortcut> toShortcuts(String value) { return converters.parseShortcuts(value); }

    public GpsPingEntity toGpsPing(String value) { return converters.toGpsPingEntity(value); }
}
