/*
 * Composable row content for the race recap button, invoked with a RowScope, the composer and the
 * changed flags. Unless the call can be skipped, it emits one row node whose children are spaced 8
 * apart and centered. If isCompact is true the row holds only a title-weight text; otherwise it
 * holds an icon, a 4-wide spacer and a label whose color depends on isEnabled. Each
 * startReplaceGroup and startReusableNode must be closed by a matching endGroup in the same order,
 * or the composer's slot table falls out of step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dranetro

import androidx.compose.material.S1_2
import androidx.compose.material.T1_2
import androidx.compose.material.U1_2
import androidx.compose.material.g
import androidx.compose.material.j
import androidx.compose.material3.m0_2
import androidx.compose.ui.node.j_2
import androidx.compose.ui.text.M_2
import com.google.android.gms.internal.measurement.s_2
import font.FontWeights
import functions.TernaryFunction
import graphics.Colors
import image.ImageComposables
import layout.Arrangements
import layout.RowMeasurePolicies
import layout.RowScope
import layout.Spacers
import modifier.Alignments
import modifier.ComposedModifiers
import modifier.EmptyModifier
import painter.PainterResources
import resource.StringResources
import runtime.ComposerImpl
import runtime.currentLocalMap
import runtime.endGroup
import runtime.shouldSkip
import app.viewmodel.ObserverOwner
import runtime.Updater
import text.TextAlignment
import theme.AppColors
import theme.colorsLocal
import nu.veldezo.event_core.R

/**
 * isCompact picks which content is drawn, and isEnabled is read only in the non-compact branch, to
 * color the label.
 */
class RaceRecapButtonContent(
    private val isCompact: Boolean,
    private val isEnabled: Boolean,
) : TernaryFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val row = p1 as RowScope
        val composer = p2 as ObserverOwner
        val changed = (p3 as Number).toInt()
        val composer2 = composer as ComposerImpl
        // Skips only when, of the bits masked by 0x11, just 0x10 is set and the composer allows
        // skipping; for example, changed = 16 may skip, while 17 gives 17 and always recomposes.
        if ((changed and 0x11) == 16 && composer2.shouldSkip()) {
            composer2.skipToGroupEnd()
        } else {
            val modifier = EmptyModifier.instance
            val rowModifier = androidx.compose.foundation.layout.d_2.c(modifier, 1.0f)
            // Row filling the width, items spaced by 8 and centered
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                Arrangements.spacedBy(8, Alignments.horizontalCenter),
                Alignments.verticalCenter,
                composer,
                54
            )
            // The key hash, local map and materialized modifier are read before the node starts,
            // so they describe the caller's position rather than the new node.
            val keyHash = composer2.compoundKeyHash
            val localMap = composer2.currentLocalMap()
            val materialized = ComposedModifiers.materialize(composer, rowModifier)
            val factory = j_2.b
            // A new node is created on first composition (inserting); on recomposition the
            // existing node is reused and only updated.
            composer2.startReusableNode()
            if (composer2.inserting) {
                composer2.createNode(factory)
            } else {
                composer2.useNode()
            }
            Updater.set(j_2.g, composer, measurePolicy)
            Updater.set(j_2.f, composer, localMap)
            val setKeyHash = j_2.j
            // The key hash goes through s_2.r only when inserting or when the remembered value
            // differs, which skips writing an unchanged hash on recomposition.
            if (composer2.inserting || composer2.rememberedValue() != keyHash) {
                s_2.r(keyHash, composer2, keyHash, setKeyHash)
            }
            Updater.set(j_2.d, composer, materialized)
            if (isCompact) {
                // The two branches use different group keys, so toggling isCompact replaces the
                // row's content instead of reusing the other branch's slots.
                composer2.startReplaceGroup(-1255957471)
                val text = StringResources.stringResource(composer, R.string.view_recap)
                val style = (composer2.consume(U1_2.b) as T1_2).j
                m0_2.a(
                    text, null, 0L, 0L, FontWeights.titleWeight, 0L, TextAlignment(3), 0L, 0, false, 0, 0,
                    style, composer, 196608, 64990
                )
                composer2.endGroup(false)
            } else {
                composer2.startReplaceGroup(-1255604319)
                ImageComposables.image(
                    PainterResources.painterResource(R.drawable.ic_race_recap, 0, composer),
                    null, null, null, null, 0.0f, null, composer, 48, 124
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.a_2.k(modifier, 4f))
                val mainContentString = StringResources.stringResource(composer, R.string.view_race_recap)
                val style = M_2.a(
                    (composer2.consume(U1_2.b) as T1_2).g, 0L, 0L, FontWeights.labelWeight, null, null, 0L, 0L,
                    null, null, 16777211
                )
                composer2.startReplaceGroup(-1980149540)
                // When enabled, the label uses Colors.enabledContent; when disabled, it takes
                // buttonText from the AppColors provided through colorsLocal.
                val color = if (isEnabled) {
                    Colors.enabledContent
                } else {
                    composer2.startReplaceGroup(-884424046)
                    val colors = composer2.consume(colorsLocal) as AppColors
                    composer2.endGroup(false)
                    colors.buttonText
                }
                composer2.endGroup(false)
                S1_2.b(
                    mainContentString, null, color, 0L, FontWeights.titleWeight, 0L, null, null, 0L, 0, false, 0, 0,
                    null, style, composer, 196608, 0, 65498
                )
                composer2.endGroup(false)
            }
            // Closes the node opened by startReusableNode; it must come after both branch groups
            // have closed.
            composer2.endGroup(true)
        }
        return Unit
    }
}
