@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.material3

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin

/**
 * ModalBottomSheetKt under its R8 name: c PredictiveBackChildTransformOrigin, d/e calculatePredictiveBackScaleX/Y.
 * They are private in the library, so they are reached as they are.
 */
object L_2 {
    private val sheet = Class.forName("androidx.compose.material3.ModalBottomSheetKt")

    val c: TransformOrigin
        get() = TransformOrigin(sheet.getDeclaredField("PredictiveBackChildTransformOrigin").apply { isAccessible = true }.getLong(null))

    fun d(scope: GraphicsLayerScope, progress: Float): Float = scale("calculatePredictiveBackScaleX", scope, progress)

    fun e(scope: GraphicsLayerScope, progress: Float): Float = scale("calculatePredictiveBackScaleY", scope, progress)

    private fun scale(name: String, scope: GraphicsLayerScope, progress: Float): Float =
        sheet.getDeclaredMethod(name, GraphicsLayerScope::class.java, Float::class.javaPrimitiveType)
            .apply { isAccessible = true }.invoke(null, scope, progress) as Float
}
