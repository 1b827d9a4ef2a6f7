package app.event

/**
 * The timeline adapter's row clicks; [kind] picks the row. The header (0), selfie (2) and participant rows (6, 7, 8)
 * pass their position, the shortcut row (3) its shortcut, the sponsor and partner rows (1, 4, 5, 9) the sponsor:
 * the shortcut goes to the shortcut listener, every other click to the featured (item) listener with the row's item.
 */
class AdapterCallback(val adapter: TimelineAdapter, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> adapter.shortcutListener(value)
            1, 4, 5, 9 -> adapter.featuredListener(value)
            else -> (value as Int).takeIf { it >= 0 }?.let { adapter.featuredListener(adapter.currentList[it]) }
        }
    }
}
