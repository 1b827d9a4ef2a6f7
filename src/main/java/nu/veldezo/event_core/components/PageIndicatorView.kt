/*
 * Draws the page dots itself. A change to count changes the measured width, so it asks for a new
 * layout, while a change to a color or to the selection only redraws.
 */
package nu.veldezo.event_core.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** A row of dots, one per page; the page shown has [selectedColor], the others [unselectedColor]. */
class PageIndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The dot radius is 4dp in pixels, and each dot sits in its own slot four radii wide.
     */
    private val radius = 4 * resources.displayMetrics.density

    var selectedColor: Int = 0
        set(value) { field = value; invalidate() }
    var unselectedColor: Int = 0
        set(value) { field = value; invalidate() }
    var count: Int = 0
        set(value) { field = value; requestLayout() }
    var selection: Int = 0
        set(value) { field = value; invalidate() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With 3 pages at density 2, the radius is 8 px, so the view asks for 96 by 32 px before
        // resolveSize applies the parent's spec.
        setMeasuredDimension(resolveSize((count * 4 * radius).toInt(), widthMeasureSpec), resolveSize((4 * radius).toInt(), heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.color = if (i == selection) selectedColor else unselectedColor
            // Dot i is centered at radius*(2+4i), which gives 16, 48 and 80 px at an 8 px radius;
            // a selection outside 0 until count leaves every dot unselected.
            canvas.drawCircle(radius * (2 + 4 * i), height / 2f, radius, paint)
        }
    }
}
