package capture

import android.graphics.Matrix
import android.graphics.Rect
import androidx.camera.core.ImageProxy

/**
 * CameraX's ProcessingNode.InputPacket (package-private in camera-core): a captured [image] with the [settings] of the
 * request it answers (ProcessingRequest's crop, rotation and sensor-to-buffer transform).
 */
class CaptureInput(val image: ImageProxy, val settings: Settings) {
    class Settings(val cropRect: Rect, val rotationDegrees: Int, val sensorToBufferTransform: Matrix)
}
