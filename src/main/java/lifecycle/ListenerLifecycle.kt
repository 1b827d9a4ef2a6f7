package lifecycle

/** Glide's Lifecycle under the names GenericAdapter gives it: [start] is addListener, [onComplete] removeListener. */
interface ListenerLifecycle {
    fun start(callback: LifecycleCallback)

    fun onComplete(callback: LifecycleCallback)
}
