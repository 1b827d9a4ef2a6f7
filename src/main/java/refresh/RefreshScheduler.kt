package refresh

/** Refreshes on a timer: every [config] interval (J_2 kind 20) each of its [tasks] runs (RefreshJob kind 2, J_2 kind 19). */
class RefreshScheduler(val config: RefreshConfig) {
    /** The refresh tasks by name. */
    val tasks = LinkedHashMap<String, Runnable>()
}
