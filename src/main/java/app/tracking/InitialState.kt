/*
 * Wraps a race as a state, giving InitialState eight fixed flags.
 */
package app.tracking

import nu.veldezo.event_core.data.model.Race

data class Initial(val race: Race) : InitialState(
    true,
    false,
    false,
    false,
    false,
    false,
    false,
    true
)
