package runtime

/** Entries waiting to be matched by key; [Entry.dataKey] joins an entry's data to its key. */
class PendingEntries(val entries: List<Entry>) {
    class Entry(val key: Any, val dataKey: Any?)
}
