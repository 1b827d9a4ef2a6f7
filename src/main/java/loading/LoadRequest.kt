package loading

/** The context coil3 asks its singleton loader factory for. */
typealias LoadRequest = coil3.PlatformContext
