package app.chat.message

/** The chat DAOs' generated delete/update adapter under another name. */
typealias AdapterStatement = DeletionOrUpdateAdapter
