package app.saveable

import java.util.function.Predicate

/** Holds the check of which values can be saved (none set: every value can). */
class SaveableHolder(val canSaveCheck: Predicate<Any?>?)
