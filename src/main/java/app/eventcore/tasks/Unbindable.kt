package app.eventcore.tasks

/** A row that lets go of what it shows (pending images) when asked. */
interface Unbindable {
    fun unbind()
}
