package app.chat

/**
 * Stand-in for the Close chat SDK's page state holder (not served): holds the signed-in chat user and takes its
 * updates (the user, or the error that replaced it).
 */
class PageStateHolder {
    var currentUser: PageUser? = null
    var error: Throwable? = null

    fun update(user: PageUser?, error: Throwable?) {
        currentUser = user
        this.error = error
    }
}

/** Stand-in for the chat SDK's page user: pending while its sign-in is not yet confirmed. */
class PageUser(var pending: Boolean)
