package nu.veldezo.sportid.data.model

/** Reply of register, log in and refresh: the account and its token. */
data class UserToken(val user: User, val token: AuthToken)
