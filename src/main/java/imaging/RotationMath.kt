/*
 * Static forwards to CameraX TransformUtils: a sideways-rotation check, folding degrees into 0–359
 * (-90 becomes 270) and a rect-to-rect matrix with rotation and mirroring.
 */
package imaging

import android.graphics.Matrix
import android.graphics.RectF
import androidx.camera.core.impl.utils.TransformUtils

/** CameraX's TransformUtils under another name: is90or270, within360 and getRectToRect. */
object RotationMath {
    @JvmStatic
    fun isSideways(rotationDegrees: Int) = TransformUtils.is90or270(rotationDegrees)

    @JvmStatic
    fun normalize(degrees: Int) = TransformUtils.within360(degrees)

    @JvmStatic
    fun rectToRect(source: RectF, target: RectF, rotationDegrees: Int, mirroring: Boolean): Matrix =
        TransformUtils.getRectToRect(source, target, rotationDegrees, mirroring)
}
