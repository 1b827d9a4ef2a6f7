package app.eventcore.tasks

/** A holder that releases what it holds when its adapter recycles it. */
interface RecyclableHolder {
    fun onRecycled()
}
