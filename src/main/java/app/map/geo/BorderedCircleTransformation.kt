/*
 * Crops a bitmap to a centred circle with a coloured ring, as a Coil transformation: the shorter
 * side sets the diameter, the picture is shifted so its middle sits under the circle, then the
 * ring is stroked inside the edge.
 */
package app.map.geo

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Shader
import coil3.size.Size
import coil3.transform.Transformation
import kotlin.math.min

/** Crops a picture to a circle with a [borderWidth] pixel ring in [borderColor] around it (a marker's picture). */
class BorderedCircleTransformation(private val borderWidth: Float, private val borderColor: Int) : Transformation() {
    override val cacheKey: String = "${javaClass.name}-$borderWidth-$borderColor"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val diameter = min(input.width, input.height)
        val output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val radius = diameter / 2f
        val picture = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(android.graphics.Matrix().apply {
                    // A 200×100 input gives diameter 100 and a shift of (-50, 0), so the middle
                    // 100×100 square fills the circle.
                    setTranslate(-(input.width - diameter) / 2f, -(input.height - diameter) / 2f)
                })
            }
        }
        canvas.drawCircle(radius, radius, radius - borderWidth, picture)
        val border = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
        // A stroke is centred on its path, so radius minus half the width keeps the ring inside
        // the bitmap, meeting the picture drawn at radius minus the full width.
        canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border)
        return output
    }
}
