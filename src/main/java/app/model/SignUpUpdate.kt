package app.model

import nu.veldezo.event_core.data.model.ListUpdate

/** The timeline's sign-up prompt. */
object SignUpUpdate : ListUpdate()
