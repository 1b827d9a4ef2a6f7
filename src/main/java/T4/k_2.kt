/*
 * Hands an image model to Coil's AsyncImage, passing contentScale by name and leaving AsyncImage's
 * other parameters at their defaults.
 */
package T4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** Coil's AsyncImage under its R8 name. */
object k_2 {
    @Composable
    fun a(model: Any?, contentDescription: String?, modifier: Modifier, contentScale: ContentScale) =
        AsyncImage(model, contentDescription, modifier, contentScale = contentScale)
}
