package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A list's placeholder row while its items load (a composable singleton under its R8 name): a grey bar. */
object P_2 {
    @JvmField
    val a: @Composable LazyItemScope.(Int) -> Unit = {
        Box(Modifier.fillMaxWidth().padding(16.dp, 8.dp).height(40.dp).background(Color.LightGray))
    }
}
