package app.repository

/** Where items are loaded from: the local and the linked source. */
class ItemRepository(val localSource: Any, val linkedSource: Any)
