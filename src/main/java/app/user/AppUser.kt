package app.user

import app.model.Answer

/** The app's user: the code it signed in with and its answer to the confirmation question. */
class AppUser(val code: String?, val answer: Answer?)
