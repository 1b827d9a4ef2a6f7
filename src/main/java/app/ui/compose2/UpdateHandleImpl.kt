package app.ui.compose2

/** An update a FrameDrivenNode holds until a frame comes: [commit] applies it. */
class UpdateHandleImpl(private val apply: () -> Unit) {
    fun commit() = apply()
}
