package com.google.common.reflect

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** R8-merged helpers: [x] reports hovering of the modified element to [source]; [w] is the default preferences of [context]. */
object d_2 {
    fun x(modifier: Modifier, source: MutableInteractionSource): Modifier = modifier.hoverable(source)

    fun w(context: Context): SharedPreferences = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
