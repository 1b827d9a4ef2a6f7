package app.ui.compose2

/** The frame callback that only waits for the frame (R8's singleton of a no-op lambda). */
object FrameTick {
    @JvmField
    val instance: (Long) -> Unit = {}
}
