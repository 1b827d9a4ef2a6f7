package converters

import app.data.enums.PermissionState
import state.LastOpenedTab

/**
 * Stand-in for the Close chat SDK's Room enum converter (the SDK is not served): a permission state kept as its name,
 * the chat's last opened tab as its index.
 */
class PermissionStateConverter(val kind: Int) {
    companion object {
        @JvmStatic
        fun toPermissionState(value: String?): PermissionState? = value?.let { PermissionState.valueOf(it) }

        @JvmStatic
        fun toLastOpenedTab(value: Int?): LastOpenedTab? = value?.let { LastOpenedTab.entries[it] }
    }
}
