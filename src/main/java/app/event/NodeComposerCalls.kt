@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.event

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

// Compose runtime's Composer calls under the names ComposeContentLambda's decompiled output uses.

/** skipping */
internal fun Composer.skipping(): Boolean = skipping

/** skipToGroupEnd */
internal fun Composer.skipGroup() = skipToGroupEnd()

/** startReplaceGroup */
internal fun Composer.startGroup(key: Int) = startReplaceGroup(key)

/** endNode for a node's group, else endReplaceGroup. */
internal fun Composer.endGroup(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue */
internal fun Composer.remembered(): Any? = rememberedValue()

/** updateRememberedValue */
internal fun Composer.updateRemembered(value: Any?) = updateRememberedValue(value)

/** changed */
internal fun Composer.hasChanged(value: Any?): Boolean = changed(value)

/** compoundKeyHash */
internal val Composer.keyHash: Int get() = compoundKeyHash

/** currentCompositionLocalMap */
internal fun Composer.localMap(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode */
internal fun Composer.startNode() = startReusableNode()

/** inserting */
internal val Composer.isInserting: Boolean get() = inserting

/** useNode */
internal fun Composer.reuseNode() = useNode()

/** consume */
internal fun <T> Composer.readLocal(local: CompositionLocal<T>): T = consume(local)
