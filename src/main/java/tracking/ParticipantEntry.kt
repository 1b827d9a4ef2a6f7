package tracking

/** A participant row keyed by its entry; [entry]'s value is the Participant. */
class ParticipantEntry(@JvmField val entry: Entry) {
    class Entry(@JvmField val value: Any?)
}
