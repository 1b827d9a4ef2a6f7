package androidx.lifecycle

/** SavedStateHandle under its R8 name: a contains, b get (callers import a/b). */
typealias b0_2 = SavedStateHandle

fun SavedStateHandle.a(key: String): Boolean = contains(key)

fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)
