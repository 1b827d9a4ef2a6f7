package statement

/** The chat DAOs' generated insertion adapter under another name. */
typealias EntityInserter = app.database.EntityInsertionAdapter
