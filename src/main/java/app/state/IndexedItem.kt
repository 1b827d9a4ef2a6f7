package app.state

/** An item at [index] of a list whose items are counted in turn by [counter]. */
class IndexedItem(val index: Int, val counter: Counter) {
    /** How many items were counted. */
    class Counter {
        private var count = 0

        fun getCount() = count

        fun setCount(value: Int) {
            count = value
        }
    }
}
