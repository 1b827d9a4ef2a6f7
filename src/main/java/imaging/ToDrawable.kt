package imaging

import android.content.res.Resources
import android.graphics.drawable.Drawable
import coil3.Image
import coil3.asDrawable

/** Coil's Image.asDrawable. */
fun Image.toDrawable(resources: Resources): Drawable = asDrawable(resources)
