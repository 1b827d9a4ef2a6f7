/*
 * Gives Compose UI's internal accessibility classes local names and exposes their internal fields
 * as extension properties; the suppression lets this file reach those internal members.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package platform

import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds

/** Compose UI's internal view host, its accessibility delegate, scroll observation scope and semantics node entry, under the names the app's lambdas use. */
internal typealias AndroidComposeViewHost = AndroidComposeView
internal typealias ComposeOwner = AndroidComposeViewAccessibilityDelegateCompat
internal typealias ScrollDragState = ScrollObservationScope
internal typealias NodeWrapper = SemanticsNodeWithAdjustedBounds

/**
 * The host's handler of embedded Android views, under the internal name other code calls.
 */
internal fun AndroidComposeViewHost.`getAndroidViewsHandler$ui_release`() = androidViewsHandler

internal val ScrollDragState.id get() = semanticsNodeId
internal val ScrollDragState.horizontalRange get() = horizontalScrollAxisRange
internal val ScrollDragState.verticalRange get() = verticalScrollAxisRange
/**
 * Reads and writes the scope's own stored previous X scroll value, so Compose's code sees each
 * change.
 */
internal var ScrollDragState.lastHorizontal: Float?
    get() = oldXValue
    set(value) { oldXValue = value }
/**
 * Same as lastHorizontal, for the Y value.
 */
internal var ScrollDragState.lastVertical: Float?
    get() = oldYValue
    set(value) { oldYValue = value }

/**
 * Unwraps the semantics node from its bounds wrapper.
 */
internal val NodeWrapper.node get() = semanticsNode
