package flavor

/** The app's build flavour: this build is the event app (nu.veldezo.event_core). */
object AppFlavor {
    fun isEventApp(): Boolean = true
}
