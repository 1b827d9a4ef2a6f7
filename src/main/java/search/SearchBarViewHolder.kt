package search

/** A search field's holder (its search and clear icons). */
typealias SearchBarViewHolder = searchbar.FilterHolder
