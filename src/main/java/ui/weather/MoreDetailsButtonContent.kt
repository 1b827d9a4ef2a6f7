/*
 * Row content for the weather "More Details" button. It draws the fixed text "More Details" in the
 * style taken from field d of the consumed T1_2, colored with detailText at 70% alpha. It emits
 * nothing when the changed flags allow a skip and the composer is skipping.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package ui.weather

import androidx.compose.material.S1_2
import androidx.compose.material.T1_2
import androidx.compose.material.U1_2
import androidx.compose.material.d
import functions.TernaryFunction
import graphics.Colors
import layout.RowScope
import runtime.ComposerImpl
import app.viewmodel.ObserverOwner

object MoreDetailsButtonContent : TernaryFunction {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val row = p1 as RowScope
        val current = p2 as ObserverOwner
        val composableHelper2Int = (p3 as Number).toInt()
        val composable = current as ComposerImpl
        // Same skip rule as the other button content: only 0x10 set under mask 17, checked here
        // through the skipping property.
        if ((composableHelper2Int and 17) == 16 && composable.skipping) {
            composable.skipToGroupEnd()
        } else {
            val style = (composable.consume(U1_2.b) as T1_2).d
            // Text color at 70% alpha
            val color = Colors.withAlpha(Colors.detailText, 0.7f, 14)
            S1_2.b("More Details", null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, current, 390, 0, 65530)
        }
        return Unit
    }
}
