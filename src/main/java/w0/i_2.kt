package w0

import androidx.compose.foundation.layout.Arrangement

/** foundation-layout's Arrangement under its obfuscated name: [a] Arrangement.Start. */
object i_2 {
    val a: Arrangement.Horizontal = Arrangement.Start
}
