package statement

/** The chat DAOs' generated deletion adapter under another name. */
typealias EntityDeleter = app.data.local.EntityDeletionAdapter
