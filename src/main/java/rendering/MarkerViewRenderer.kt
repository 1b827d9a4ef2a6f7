package rendering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.google.maps.android.ui.IconGenerator

/** android-maps-utils' IconGenerator: [setAnchor] is its setBackground, [generate] its makeIcon. */
class MarkerViewRenderer(context: Context) : IconGenerator(context) {
    fun setAnchor(background: Drawable?) = setBackground(background)

    fun generate(): Bitmap = makeIcon()
}
