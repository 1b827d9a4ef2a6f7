package i1

import androidx.compose.ui.graphics.colorspace.ColorSpaces

/** Compose's ColorSpaces under its obfuscated name: v = Bt2020Hlg, w = Bt2020Pq. */
object d_2 {
    val v get() = ColorSpaces.Bt2020Hlg
    val w get() = ColorSpaces.Bt2020Pq
}
