/*
 * One subscription's span; either end may be null.
 */
package nu.veldezo.event_core.data.remote.response

import java.time.ZonedDateTime

data class AccountSubscriptions(val startsAt: ZonedDateTime? = null, val endsAt: ZonedDateTime? = null)
