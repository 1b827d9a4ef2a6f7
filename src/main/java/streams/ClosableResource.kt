package streams

/** A resource closed once its user is done (DispatchLambda kind 27). */
typealias ClosableResource = java.io.Closeable
