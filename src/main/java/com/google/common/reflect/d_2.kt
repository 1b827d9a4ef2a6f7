package com.google.common.reflect

import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** R8-merged helpers: [x] reports hovering of the modified element to [source]. */
object d_2 {
    fun x(modifier: Modifier, source: MutableInteractionSource): Modifier = modifier.hoverable(source)
}
