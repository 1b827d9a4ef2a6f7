package app.cards

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** The app's card. */
@Composable
fun AppCard(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) = Card(modifier, shape, content = content)
