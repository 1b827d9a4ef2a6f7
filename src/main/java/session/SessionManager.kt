package session

/** Whether the app's session is active (set when the app opens). */
class SessionManager {
    var active = false
        private set

    fun update(active: Boolean) {
        this.active = active
    }
}
