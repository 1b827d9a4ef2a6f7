package app.mapping

import app.model.ContentItem

/** Joins an item with the rows loaded for it from one of its sources ([source] 0 local, 1 linked). */
class ItemWrapper(val item: ContentItem, val source: Int) : (List<Any?>) -> ItemWrapper.Loaded {
    class Loaded(val item: ContentItem, val source: Int, val rows: List<Any?>)

    override fun invoke(rows: List<Any?>): Loaded = Loaded(item, source, rows)
}
