package typeface

import android.graphics.Typeface

/** A typeface for a font weight and style ([i]: 1 italic). */
interface TypefaceFactory {
    fun createTypeface(weight: Weight?, i: Int): Typeface?
}
