/*
 * Exposes ContextCompat's self-permission check as a static call, returning the granted or denied
 * constant.
 */
package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** ContextCompat.checkSelfPermission: 0 (PERMISSION_GRANTED) when [permission] is granted. */
object PermissionCompat {
    @JvmStatic
    fun check(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
