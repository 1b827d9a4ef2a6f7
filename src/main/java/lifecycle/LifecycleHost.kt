package lifecycle

/** A holder of a Glide lifecycle; GenericAdapter overrides nothing of it beyond [ListenerLifecycle]. */
interface LifecycleHost
