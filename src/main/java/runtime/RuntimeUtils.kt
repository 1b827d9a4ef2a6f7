@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package runtime

import androidx.compose.runtime.updateChangedFlags

/** Compose runtime helpers that compiled restart lambdas call: [changedFlags] is updateChangedFlags. */
object RuntimeUtils {
    fun changedFlags(flags: Int): Int = updateChangedFlags(flags)
}
