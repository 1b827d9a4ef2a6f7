package h1

import androidx.compose.ui.graphics.Color

/** Compose's Color companion colours under their obfuscated names, as compiled Color values: [b] DarkGray, [e] White. */
object v_2 {
    val b: Long = Color.DarkGray.value.toLong()
    val e: Long = Color.White.value.toLong()
}
