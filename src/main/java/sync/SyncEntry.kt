package sync

/** A participant's following flag, written over its stored row (a partial update of participant). */
data class SyncEntry(val id: Long, val isFollowing: Boolean)
