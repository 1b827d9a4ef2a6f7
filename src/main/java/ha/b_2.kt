package ha

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.cards.AppCard

/** The app's card (AppCard) under its R8 name. */
object b_2 {
    @Composable
    fun a(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) = AppCard(modifier, shape, content)
}
