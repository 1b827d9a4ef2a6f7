/*
 * Emits one layout node holding three StatItem entries, and is invoked with a Composer and a
 * change mask the way a composable lambda is. It builds the node by hand. It computes the measure
 * policy, composition locals and materialized modifier, opens a reusable node and creates or
 * reuses it, then writes each property through Updater before rendering the children and closing
 * with endNode. The first and third items take a colour picked by isHighlighted, while the middle
 * one uses valueColor and iconPadding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.tracking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import app.ui.components.StatItem
import com.google.android.gms.internal.measurement.s_2

class StatsRowContent(
    val iconResId: Int,
    val isHighlighted: Boolean,
    val title: String,
    val valueColor: Long,
    val subtitle: String,
    val iconPadding: Int,
    val detail: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The whole group is skipped only when the low two bits of changed equal 2 and the
        // composer is skipping; any other mask rebuilds the row.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val spacing = 8f
            val modifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.a_2.l(modifier, spacing, spacing)
            val verticalAlignment = Alignment.CenterVertically
            val measurePolicy = w0.c0_2.a(w0.i_2.a, verticalAlignment, composer, 48)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materialize(rowModifier)
            val factory = ComposeUiNode.Constructor
            // startReusableNode must pair with the endNode call below. createNode runs on first
            // insertion, and useNode takes the existing node on recomposition.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // s_2.r runs only when the node is new or the remembered value differs from the
            // current compound key hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                s_2.r(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            val highlighted = isHighlighted
            val titleColor = if (highlighted) h1.v_2.b else h1.v_2.e
            StatItem.render(iconResId, titleColor, title, 0.0f, composer, 0, 8)
            w0.c_2.d(composer, androidx.compose.foundation.layout.a_2.k(modifier, spacing))
            StatItem.render(2131231453, valueColor, subtitle, iconPadding.toFloat(), composer, 0, 0)
            w0.c_2.d(composer, androidx.compose.foundation.layout.a_2.k(modifier, spacing))
            StatItem.render(2131231529, if (highlighted) h1.v_2.b else h1.v_2.e, detail, 0.0f, composer, 0, 8)
            composer.endNode()
        }
    }
}
