package items

/** An item known by [name]; CallbackDispatcher kind 18 numbers them "index:name". */
interface TaggedItem {
    val name: String
}
