package diffing

/** RecyclerView's DiffUtil under the name its callers use. */
typealias Differ = androidx.recyclerview.widget.DiffUtil
