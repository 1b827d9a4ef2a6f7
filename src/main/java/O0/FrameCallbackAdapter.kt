package O0

/** A frame callback (frame time in nanoseconds) that hands the frame on to [callback]; [kind] is the R8 merge's case. */
class FrameCallbackAdapter(val callback: (Long) -> Unit, val kind: Int) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) = callback(frameTimeNanos)
}
