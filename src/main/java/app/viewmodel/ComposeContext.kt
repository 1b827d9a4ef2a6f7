@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.viewmodel

/** Compose's Composer under the name its callers use. */
typealias ComposeContext = androidx.compose.runtime.Composer

/** [update] is the runtime's updateChangedFlags (a restart's changed flags, their "same" bits made "different"). */
object ChangedFlags {
    fun update(flags: Int): Int = androidx.compose.runtime.updateChangedFlags(flags)
}
