package lifecycle

/** Glide's LifecycleListener under another name. */
typealias LifecycleCallback = com.bumptech.glide.manager.LifecycleListener
