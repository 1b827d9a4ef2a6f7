package androidx.profileinstaller

/** Holds a channel [f] whose next element SuspendTask kind 17 waits for (R8 placed it in this package). */
class a_2(@JvmField val f: Any?)
