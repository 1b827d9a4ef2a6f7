package range

/** Kotlin's ranges under a renamed facade: [span] is until. */
object ChatMessageGroupSyncHandler {
    @JvmStatic
    fun span(start: Int, end: Int): IntRange = start until end
}
