package quirk

import androidx.camera.core.impl.Quirk
import androidx.camera.core.internal.compat.quirk.DeviceQuirks

/** CameraX's DeviceQuirks under another name: [find] is get. */
class QuirkRegistry {
    fun <T : Quirk> find(quirkClass: Class<T>): T? = DeviceQuirks.get(quirkClass)

    companion object {
        @JvmStatic
        val instance = QuirkRegistry()
    }
}
