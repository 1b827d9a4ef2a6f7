/*
 * Names the role a profile holds: participant, supporter or volunteer.
 */
package nu.veldezo.event_core.data.model

enum class ProfileRole {
    PARTICIPANT,
    SUPPORTER,
    VOLUNTEER
}
