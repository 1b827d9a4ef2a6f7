package app.event.participant;

/** An entry point of the fragment component (ApplicationComponentImpl). */
public interface ParticipantDetailEntryPoint {
}
