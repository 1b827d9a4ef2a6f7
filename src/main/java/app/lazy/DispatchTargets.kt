/*
 * Gives DispatchLambda's kinds plain extension functions and properties, plus two small wrapper
 * classes, over Compose, coroutine and app members. The file-wide suppressions let internal and
 * exposed library members be called directly. Only private members go through declaredField or
 * getDeclaredMethod with isAccessible set. Each reflective access looks its member up again on
 * every call. Nothing is cached except the runtime class that ObservedScopeMap keeps.
 * ObservedScopeMap and OwnerAlignmentLines hold a reference to the library object they wrap, so
 * reads and writes through them act on that live object.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.lazy

import androidx.collection.MutableObjectIntMap
import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.TargetedFlingBehavior
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.AlignmentLines
import androidx.compose.ui.node.AlignmentLinesOwner
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.unit.Density
import app.chat.entity.ImageMeta
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// The members DispatchLambda's kinds call on library types, under the names it calls them by. Members that are
// private in the library (no public call does the same) are reached as they are, by reflection.

private fun declaredField(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

// ScrollAnimator: TargetedFlingBehavior.performFling with its scope as the first argument.
suspend fun TargetedFlingBehavior.performFling(scope: ScrollScope, initialVelocity: Float, onRemainingDistanceUpdated: (Any?) -> Any?): Float =
    with(this) { scope.performFling(initialVelocity) { onRemainingDistanceUpdated(it) } }

// Kind 0: PagerState's page stride, page range and scroll target page (private programmaticScrollTargetPage).
fun PagerModel.pageStride(): Int = pageSizeWithSpacing
/**
 * With 5 pages, page 7 gives 4 and page -2 gives 0. With no pages it gives 0 without calling
 * coerceIn, which would throw on the empty range 0..-1.
 */
fun PagerModel.clampPage(page: Int): Int = if (pageCount > 0) page.coerceIn(0, pageCount - 1) else 0
fun PagerModel.currentPage(): Int = currentPage
/**
 * Kotlin keeps a delegated property's delegate in a field named with the $delegate suffix, so this
 * returns the MutableIntState behind the private property itself, for reading and writing.
 */
val PagerModel.targetPageState: MutableIntState
    get() = declaredField(PagerModel::class.java, "programmaticScrollTargetPage\$delegate").get(this) as MutableIntState

// Kinds 5, 13-17: the primitive states' values.
fun MutableFloatState.current(): Float = floatValue
/**
 * These write through floatValue, intValue and longValue, so the value is not boxed as it would be
 * through MutableState.value.
 */
fun MutableFloatState.assign(value: Float) { floatValue = value }
fun MutableIntState.assign(value: Int) { intValue = value }
fun MutableLongState.assign(value: Long) { longValue = value }
/**
 * MutableState is invariant in its type, so a MutableState<String> is not a MutableState<Any?> and
 * needs a cast before this can be called on it.
 */
fun MutableState<Any?>.setValue(value: Any?) { this.value = value }

// Kind 3: OffsetProvider.provide.
fun OffsetProvider.a(): Offset = provide()

// Kind 4: LayoutCoordinates.isAttached and transformFrom.
fun LayoutCoordinates.i(): Boolean = isAttached
/**
 * Matrix wraps the given array without copying it, so the transform that transformFrom writes
 * lands in the caller's FloatArray.
 */
fun LayoutCoordinates.A(sourceCoordinates: LayoutCoordinates, matrix: FloatArray) = transformFrom(sourceCoordinates, Matrix(matrix))

// Kind 10: the typeface request's parts; FontFamilyResolverImpl.resolve(TypefaceRequest) is private.
val TypefaceRequest.weight get() = fontWeight
val TypefaceRequest.style get() = fontStyle
val TypefaceRequest.synthesis get() = fontSynthesis
val TypefaceRequest.cacheKey get() = resourceLoaderCacheKey
/**
 * getDeclaredMethod needs the exact parameter type TypefaceRequest. Method.invoke wraps anything
 * thrown inside resolve in an InvocationTargetException.
 */
fun FontFamilyResolverImpl.resolve(request: TypefaceRequest): State<Any> {
    @Suppress("UNCHECKED_CAST")
    return FontFamilyResolverImpl::class.java.getDeclaredMethod("resolve", TypefaceRequest::class.java)
        .apply { isAccessible = true }.invoke(this, request) as State<Any>
}

// Kind 12: the Recomposer's private state (its lock, runner job, state flow, work continuation, close cause).
val Recomposer.stateLock: Any get() = declaredField(Recomposer::class.java, "stateLock").get(this)
/**
 * The cast is to Job?, so an unset field reads as null instead of throwing.
 */
val Recomposer.runnerJob: Job? get() = declaredField(Recomposer::class.java, "runnerJob").get(this) as Job?
@Suppress("UNCHECKED_CAST")
val Recomposer.stateFlow: MutableStateFlow<Recomposer.State>
    get() = declaredField(Recomposer::class.java, "_state").get(this) as MutableStateFlow<Recomposer.State>
/**
 * The setter writes the private field directly. Setting it to null clears the stored continuation.
 */
var Recomposer.workContinuation: CancellableContinuation<Unit>?
    @Suppress("UNCHECKED_CAST") get() = declaredField(Recomposer::class.java, "workContinuation").get(this) as CancellableContinuation<Unit>?
    set(value) = declaredField(Recomposer::class.java, "workContinuation").set(this, value)
/**
 * CapturedLambda kind 16 writes this while holding stateLock.
 */
var Recomposer.closeCause: Throwable?
    get() = declaredField(Recomposer::class.java, "closeCause").get(this) as Throwable?
    set(value) = declaredField(Recomposer::class.java, "closeCause").set(this, value)
/**
 * A companion object's private property is stored as a static field of Recomposer itself, so
 * get(null) reads it with no instance.
 */
val Recomposer.Companion.globalStateFlow: Any
    get() = declaredField(Recomposer::class.java, "_runningRecomposers").get(null)
/**
 * Assigning a value that equals the current one emits nothing, because MutableStateFlow conflates
 * equal values.
 */
fun <T> MutableStateFlow<T>.update(value: T) { this.value = value }
/**
 * The handler receives null on normal completion, a CancellationException on cancellation, or the
 * failure otherwise. The returned handle unregisters it.
 */
fun Job.onCompletion(handler: (Any?) -> Any?): DisposableHandle = invokeOnCompletion { handler(it) }

// Kind 20: an image meta's key.
val ImageMeta.key get() = imageKey

// Kind 21: LayoutNode's density.
fun LayoutNode.a0(density: Density?) { this.density = density!! }

// Kind 23: SnapshotStateObserver's lock and current scope map (private).
val SnapshotStateObserver.lock: Any get() = declaredField(SnapshotStateObserver::class.java, "observedScopeMapsLock").get(this)
/**
 * Builds a fresh wrapper on each read, and gives null when the observer has no current map.
 */
val SnapshotStateObserver.currentScopeMap: ObservedScopeMap?
    get() = declaredField(SnapshotStateObserver::class.java, "currentMap").get(this)?.let { ObservedScopeMap(it) }

/** SnapshotStateObserver's ObservedScopeMap (a private class) as its reads are recorded. */
class ObservedScopeMap(private val map: Any) {
    /**
     * Taken from the instance because the private class cannot be named here. The fields below are
     * looked up on it.
     */
    private val type = map.javaClass

    var currentScope: Any?
        get() = declaredField(type, "currentScope").get(map)
        set(value) = declaredField(type, "currentScope").set(map, value)
    val currentToken: Int get() = declaredField(type, "currentToken").getInt(map)
    @Suppress("UNCHECKED_CAST")
    var currentScopeReads: MutableObjectIntMap<Any>?
        get() = declaredField(type, "currentScopeReads").get(map) as MutableObjectIntMap<Any>?
        set(value) = declaredField(type, "currentScopeReads").set(map, value)
    /**
     * Maps each scope to the values it read, each value paired with the token of that read.
     */
    @Suppress("UNCHECKED_CAST")
    val scopeToValues: MutableScatterMap<Any, MutableObjectIntMap<Any>>
        get() = declaredField(type, "scopeToValues").get(map) as MutableScatterMap<Any, MutableObjectIntMap<Any>>

    fun recordRead(value: Any?, token: Int, scope: Any, reads: MutableObjectIntMap<Any>) {
        // Int::class.javaPrimitiveType is int, which getDeclaredMethod needs to match the private
        // method's int parameter. Int::class.java would be Integer and would not match.
        type.getDeclaredMethod("recordRead", Any::class.java, Int::class.javaPrimitiveType, Any::class.java, MutableObjectIntMap::class.java)
            .apply { isAccessible = true }.invoke(map, value, token, scope, reads)
    }
}

// Kinds 24, 28: the layer scope's properties, set as the layer's setters.
fun <T, V : AnimationVector> Animatable<T, V>.currentValue(): T = value
/**
 * Each setter assigns one scope property. Translations are in pixels and rotations in degrees.
 */
fun GraphicsLayerScope.setScaleX(value: Float) { scaleX = value }
fun GraphicsLayerScope.setScaleY(value: Float) { scaleY = value }
fun GraphicsLayerScope.setAlpha(value: Float) { alpha = value }
fun GraphicsLayerScope.setTranslationX(value: Float) { translationX = value }
fun GraphicsLayerScope.setTranslationY(value: Float) { translationY = value }
/** The layer has no translationZ of its own: its Z offset is its elevation. */
fun GraphicsLayerScope.setTranslationZ(value: Float) { shadowElevation = value }
fun GraphicsLayerScope.setRotationX(value: Float) { rotationX = value }
fun GraphicsLayerScope.setRotationY(value: Float) { rotationY = value }
fun GraphicsLayerScope.setRotationZ(value: Float) { rotationZ = value }
/**
 * The origin is in fractions of the layer's size, so TransformOrigin(0.5f, 0.5f) pivots on the
 * centre and (0f, 0f) on the top-left corner.
 */
fun GraphicsLayerScope.setTransformOrigin(value: TransformOrigin) { transformOrigin = value }

// Kind 25: the pointer handler coroutine's pending awaiter (private pointerAwaiter).
var AwaitPointerEventScope.c: CancellableContinuation<*>?
    get() = declaredField(javaClass, "pointerAwaiter").get(this) as CancellableContinuation<*>?
    set(value) = declaredField(javaClass, "pointerAwaiter").set(this, value)

// Kind 26: AlignmentLinesOwner's and AlignmentLines' members (getAlignmentLinesMap/getPositionFor are protected,
// addAlignmentLine private).
fun AlignmentLinesOwner.O(): Boolean = isPlaced
/**
 * Wraps the owner's alignment lines in a new OwnerAlignmentLines on every call.
 */
fun AlignmentLinesOwner.b(): OwnerAlignmentLines = OwnerAlignmentLines(alignmentLines)
fun AlignmentLinesOwner.N() = layoutChildren()
fun AlignmentLinesOwner.e(): NodeCoordinator = innerCoordinator

/** A child's alignment lines as the parent reads them: [b] dirty, [i] the lines it last calculated. */
class OwnerAlignmentLines(private val lines: AlignmentLines) {
    val b: Boolean get() = lines.dirty
    val i: Map<AlignmentLine, Int> get() = lines.getLastCalculation()
}

val AlignmentLines.a: AlignmentLinesOwner get() = alignmentLinesOwner
/**
 * Moves one step outward along the chain of coordinators.
 */
val NodeCoordinator.n: NodeCoordinator? get() = wrappedBy
@Suppress("UNCHECKED_CAST")
fun AlignmentLines.b(coordinator: NodeCoordinator): Map<AlignmentLine, Int> =
    AlignmentLines::class.java.getDeclaredMethod("getAlignmentLinesMap", NodeCoordinator::class.java)
        .apply { isAccessible = true }.invoke(this, coordinator) as Map<AlignmentLine, Int>
/**
 * Method.invoke returns the int boxed as an Integer, and the cast to Int unboxes it.
 */
fun AlignmentLines.c(coordinator: NodeCoordinator, line: AlignmentLine): Int =
    AlignmentLines::class.java.getDeclaredMethod("getPositionFor", NodeCoordinator::class.java, AlignmentLine::class.java)
        .apply { isAccessible = true }.invoke(this, coordinator, line) as Int
fun addAlignmentLine(lines: AlignmentLines, line: AlignmentLine, position: Int, coordinator: NodeCoordinator) {
    // The parameter types and their order, line then int position then coordinator, must match the
    // private method exactly.
    AlignmentLines::class.java.getDeclaredMethod("addAlignmentLine", AlignmentLine::class.java, Int::class.javaPrimitiveType, NodeCoordinator::class.java)
        .apply { isAccessible = true }.invoke(lines, line, position, coordinator)
}

// Kind 27: the commit and composing commands' text and cursor position.
val CommitTextCommand.a: AnnotatedString get() = annotatedString
/**
 * The new cursor position follows the Android commitText convention. Above 0 it counts from the
 * end of the inserted text, and 0 or below from its start.
 */
val CommitTextCommand.b: Int get() = newCursorPosition
/**
 * These reuse the commit command's names. Kotlin tells them apart by the receiver type.
 */
val SetComposingTextCommand.a: AnnotatedString get() = annotatedString
val SetComposingTextCommand.b: Int get() = newCursorPosition
/**
 * Gives only the plain characters and drops the spans.
 */
val AnnotatedString.b: String get() = text
