package dispatch

/** An R8-merged helper; kind picks its role. */
class DispatcherProvider(val kind: Int)
