/*
 * Routes many unrelated one-argument callbacks through a single function class: the integer index
 * picks a branch, and the captured result object is cast to whatever receiver that branch needs.
 * The branches cover pager fling targeting, carousel impression tracking, scroll clamping, session
 * and recomposer shutdown, layer transforms, state assignment and edit-command logging. The
 * instance holds nothing besides its two constructor values, so branches share no mutable state of
 * their own and calls can arrive in any order. ScrollAnimator.fling creates index 0 and hands it
 * to performFling as the per-step callback.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.lazy

import app.animation.AnimatedValue
import app.click.ChatCarouselViewHolder
import chatadapter.ChatAdapterType
import app.collectionutil.CollectionSizing
import app.collectionutil.ListHelpers
import app.collectionutil.MapSizing
import app.content.CarouselContent
import app.coroutines.CoroutineBuilders
import app.fonts.FontRequest
import app.fonts.FontResolver
import app.gallery.GalleryContent
import app.gallery.GalleryContentWithMeta
import app.graphics.LayerScope
import app.graphics.TransformMatrix
import app.graphics.TransformOrigins
import app.layers.LayerTransform
import paging.CarouselDefaults
import app.mapping.ItemWrapper
import app.math.Rounding
import app.model.ContentItem
import app.model.ImageMeta
import app.readsets.ReadRecords
import app.repository.ItemRepository
import streams.ClosableResource
import app.saveable.SaveableHolder
import app.semantics.PropertyReceiver
import app.semantics.SemanticsHelpers
import app.semantics.SemanticsValue
import app.session.SessionError
import app.session.SessionHost
import app.snapshots.StateObserver
import app.sources.LinkedItemSource
import app.sources.LocalItemSource
import app.textinput.CommandSink
import app.textscroll.ScrollBounds
import app.units.ScreenDensity
import app.util.ListFactory
import app.values.ValueProvider
import app.viewmodel.FloatStateHolder
import app.viewmodel.IntStateHolder
import app.viewmodel.LongStateHolder
import app.viewmodel.MutableValueHolder
import app.viewmodel.RecomposeLoop
import app.viewmodel.ValueConsumer

import android.os.CancellationSignal

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.selection.SelectionHandleAnchor
import androidx.compose.runtime.Recomposer

import com.starlightideas.close.application.QueueRunnerService
import com.starlightideas.close.ui.library.CloseVerticalViewPager
import com.starlightideas.close.utils.LogForCrashlyticsException

import java.util.LinkedHashMap

import kotlin.jvm.internal.Lambda

/**
 * An index with no branch of its own falls to the last branch, which treats result as a
 * CloseVerticalViewPager. A result or argument of the wrong type for its branch throws
 * ClassCastException at the cast.
 */
class DispatchLambda(@JvmField val index: Int, @JvmField val result: Any?) : Lambda<Any?>(1), (Any?) -> Any? {

    // The third argument is accepted but not stored
    constructor(index: Int, result: Any?, captured: Any?) : this(index, result)

    /**
     * Most branches return Unit. Only branch 5 (the consumed delta), 7 (true), 10 (the resolved
     * value), 11, 20, 22 (a Boolean) and 27 (a String) return something else.
     */
    override fun invoke(p1: Any?): Any? {
        when (index) {
            0 -> {
                val c: Float = (p1 as Number).toFloat()
                val position = ((result as ScrollAnimator).owner)
                // The argument is divided by the page stride to get a page offset, which is
                // rounded and added to the current page, then passed through clampPage. Example:
                // 300 over a stride of 100 gives 3, so from page 4 the target becomes 7 unless
                // clamping lowers it. A zero stride gives offset 0, so the target stays the
                // clamped current page.
                val offset: Float = if (position.pageStride() != 0) c / position.pageStride() else 0f
                val extra: Int = Rounding.roundToInt(offset)
                val page = position.clampPage(position.currentPage() + extra)
                position.targetPageState.assign(page)
                return Unit
            }
            1 -> {
                val position: Int = (p1 as Number).toInt()
                val receiver: ChatCarouselViewHolder = (result as ChatCarouselViewHolder)
                val content = receiver.messageAdapter
                val data = ListHelpers.getOrNull(content.dataList, position) as CarouselContent?
                if (data != null) {
                    val item = data.item
                    item.carouselKey?.let {
                        // Remembers the position under the item's carousel key; items without a
                        // key are not recorded.
                        receiver.scrollPositions.positions.put(it, position)
                    }
                    // Only the CHAT adapter type reports items as shown.
                    if (receiver.adapterType == ChatAdapterType.CHAT) receiver.chatTracker.trackImpression(data.message, position + 1, content.dataList.size)
                } else {
                    // Reached when no carousel content is found at the position: nothing is stored
                    // or tracked. The message reports the 1-based position, as impressions do, so
                    // position 0 is reported as 1.
                    LogForCrashlyticsException("Should have item data for carousel position: ${position + 1}")
                    CarouselDefaults.logLevel
                }
                return Unit
            }
            2 -> {
                // A null argument leaves the signal alone; any non-null throwable cancels it.
                if (p1 as Throwable? != null) {
                    (result as CancellationSignal).cancel()
                }
                return Unit
            }
            3 -> {
                (p1 as PropertyReceiver).set(
                    androidx.compose.foundation.text.selection.w_2.c,
                    androidx.compose.foundation.text.selection.v_2(
                        Handle.Cursor,
                        (result as androidx.compose.foundation.text.selection.k_2).a(),
                        SelectionHandleAnchor.Middle,
                        true
                    )
                )
                return Unit
            }
            4 -> {
                val coordinates = (p1 as TransformMatrix).values
                val modifierNode = (result as androidx.compose.ui.layout.q_2)
                if (modifierNode.i()) androidx.compose.ui.layout.r_2.g(modifierNode).A(modifierNode, coordinates)
                return Unit
            }
            5 -> {
                val delta = (p1 as Number).toFloat()
                with(result as ScrollBounds) {
                    var consumed = delta
                    // Clamps the delta so the offset stays within 0 to maxOffset, and returns only
                    // the part actually consumed. Example: offset 90, max 100, delta 20 gives 110,
                    // so 10 is consumed and the offset becomes 100. Delta -120 from 90 gives -30,
                    // so -90 is consumed and the offset becomes 0.
                    val potentiallyConsumed = offset.current() + consumed
                    if (potentiallyConsumed > maxOffset.current()) consumed = maxOffset.current() - offset.current()
                    else if (potentiallyConsumed < 0f) consumed = -offset.current()
                    offset.assign(offset.current() + consumed)
                    return consumed
                }
            }
            6 -> {
                SemanticsHelpers.assign(p1 as PropertyReceiver, (result as SemanticsValue).value)
                return Unit
            }
            7 -> {
                (p1 as MutableList<Any?>).add((result as ValueProvider).provide() as Float?)
                return true
            }
            8 -> {
                (result as CommandSink).send(p1 as androidx.compose.ui.text.input.g_2)
                return Unit
            }
            9 -> {
                val cause: Throwable? = p1 as Throwable?
                with(result as SessionHost) {
                    val poller = resource
                    // An error event is posted only for a non-null cause. The resource is closed
                    // in either case, but only if isInitialized() reports true.
                    if (cause != null) events.post(SessionError(cause))
                    if (poller.isInitialized()) (poller.value as ClosableResource).close()
                    return Unit
                }
            }
            10 -> {
                with(result as FontResolver) {
                    val request = p1 as FontRequest
                    // Resolves a copy of the request whose first constructor argument is null
                    // while weight, style, synthesis and cacheKey are kept. It returns the value
                    // of the result rather than the result itself.
                    return resolve(FontRequest(null, request.weight, request.style, request.synthesis, request.cacheKey)).value
                }
            }
            11 -> {
                val transcript = p1 as ContentItem?
                val live = if (transcript != null) {
                    val pinUrl = transcript.id
                    val repository = result as ItemRepository
                    // Only two content types are loaded from a source, all others are wrapped directly
                    when (transcript.contentType().ordinal) {
                        // These two branches depend on the enum's declaration order through
                        // ordinal, so reordering the content types changes which items load from
                        // which source. Both look up the single item id, with wrapper tag 0 for
                        // the local source and 1 for the linked one.
                        5 -> {
                            val c = (repository.localSource as LocalItemSource)
                            androidx.lifecycle.e0_2.n(
                                c.dao.loadByIds(ListFactory.single(pinUrl)),
                                ItemWrapper(transcript, 0)
                            )
                        }
                        7 -> {
                            val c = (repository.linkedSource as LinkedItemSource)
                            androidx.lifecycle.e0_2.n(
                                c.dao.loadByIds(ListFactory.single(pinUrl)),
                                ItemWrapper(transcript, 1)
                            )
                        }
                        else -> androidx.lifecycle.N_2(CarouselContent(transcript))
                    }
                } else {
                    // A null item is passed on as null rather than throwing.
                    androidx.lifecycle.N_2(null)
                }
                return live
            }
            12 -> {
                val cause: Throwable? = p1 as Throwable?
                val effectCancelled = CoroutineBuilders.cancellationException("Recomposer effect job completed", cause)
                with(result as RecomposeLoop) {
                    // Under stateLock, with a running job, state moves to ShuttingDown, the job is
                    // cancelled, the pending continuation is dropped and a completion handler
                    // built from this object and the cause is registered. With no job, state goes
                    // straight to ShutDown.
                    synchronized(stateLock) {
                        val channel = runnerJob
                        if (channel != null) {
                            stateFlow.update(Recomposer.State.ShuttingDown)
                            RecomposeLoop.globalStateFlow
                            channel.cancel(effectCancelled)
                            workContinuation = null
                            channel.onCompletion(CapturedLambda(16, this, cause))
                        } else {
                            closeCause = effectCancelled
                            stateFlow.update(Recomposer.State.ShutDown)
                        }
                    }
                    return Unit
                }
            }
            13 -> {
                with(result as ValueConsumer) {
                    this@with.consume(p1)
                    return Unit
                }
            }
            14 -> {
                // Branches 14 to 16 accept any Number and convert it. An Int 3 becomes 3.0f for
                // the float holder, and a Double 2.9 becomes 2 for the int holder.
                val value: Float = (p1 as Number).toFloat()
                (result as FloatStateHolder).assign(value)
                return Unit
            }
            15 -> {
                val value: Int =  (p1 as Number).toInt()
                (result as IntStateHolder).assign(value)
                return Unit
            }
            16 -> {
                val value: Long = (p1 as Number).toLong()
                (result as LongStateHolder).assign(value)
                return Unit
            }
            17 -> {
                (result as MutableValueHolder).setValue(p1)
                return Unit
            }
            18 -> {
                val purchasedItemContent = p1 as List<Any?>
                (result as androidx.lifecycle.M_2<Any?>).i(purchasedItemContent)
                return Unit
            }
            19 -> {
                val input = (p1 as Number).toInt()
                    // Only an input of exactly 0 calls onDestroy on the service; any other value
                    // does nothing.
                    if(input == 0) (result as QueueRunnerService).onDestroy()
                return Unit
            }
            20 -> {
                val imageMetaList = p1 as List<Any?>
                with(result as GalleryContent) {
                    return GalleryContentWithMeta(
                        primaryItems,
                        secondaryItems,
                        MapSizing.capacityFor(CollectionSizing.sizeOrDefault(imageMetaList, 10)).let {
                            // Indexes the image metadata by key into an insertion-ordered map with
                            // a capacity of at least 16, whatever capacityFor returns. A repeated
                            // key keeps its first position but ends up holding the later element,
                            // since put replaces the value. Primary and secondary items pass
                            // through unchanged.
                            val destination = LinkedHashMap<Any?, Any?>(if (it < 16) 16 else it)
                            for (element in imageMetaList) {
                                destination.put((element as ImageMeta).key, element)
                            }
                            destination
                        }
                    )
                }
            }
            21 -> {
                with (result as androidx.compose.ui.node.E_2) {
                    a0(p1 as ScreenDensity?)
                    return Unit
                }
            }
            22 -> {
                // With no canSaveCheck set, every value counts as saveable; otherwise the check's
                // test result decides.
                return (result as SaveableHolder).canSaveCheck?.test(p1) ?: true
            }
            23 -> {
                with(result as StateObserver) {
                    synchronized(lock) {
                        // Both currentScopeMap and its currentScope must be set before a read
                        // arrives, or the !! throws. The read set for the current scope is created
                        // on the first read and registered in scopeToValues once. Later reads in
                        // the same scope reuse it through currentScopeReads.
                        val snapshot = currentScopeMap!!
                        val stateScopeRecord = snapshot.currentScope!!
                        val node = snapshot.currentToken
                        var mostRecentInSnapshot = snapshot.currentScopeReads
                        if (mostRecentInSnapshot == null) {
                            mostRecentInSnapshot = ReadRecords()
                            snapshot.currentScopeReads = mostRecentInSnapshot
                            snapshot.scopeToValues.set(stateScopeRecord, mostRecentInSnapshot)
                        }
                        snapshot.recordRead(p1, node, stateScopeRecord, mostRecentInSnapshot)
                    }
                    return Unit
                }
            }
            24 -> {
                with(p1 as LayerScope) {
                    val progress = ((result as AnimatedValue).currentValue() as Number).toFloat()
                    val d = androidx.compose.material3.L_2.d(this@with, progress)
                    val e = androidx.compose.material3.L_2.e(this@with, progress)
                    // A zero divisor gives scale 1 instead of the infinite or NaN scale that float
                    // division would produce.
                    setScaleY(if (e != 0f) d / e else 1f)
                    setTransformOrigin(androidx.compose.material3.L_2.c)
                    return Unit
                }
            }
            25 -> {
                val cause: Throwable? = p1 as Throwable?
                with (result as androidx.compose.ui.input.pointer.G_2) {
                    // Any pending value is cancelled with the cause, possibly null. The field is
                    // cleared either way, so a second call finds nothing to cancel.
                    val pending = c
                    if (pending != null) {
                        pending.cancel(cause)
                    }
                    c = null
                    return Unit
                }
            }
            26 -> {
                val layoutNode = p1 as androidx.compose.ui.node.a_2

                val value = this.result as androidx.compose.ui.node.F_2
                if (layoutNode.O()) {
                    if (layoutNode.b().b) {
                        layoutNode.N()
                    }
                    for ((key, value1) in layoutNode.b().i) {
                        addAlignmentLine(
                            value,
                            key as androidx.compose.ui.layout.m_2,
                            (value1 as Number).toInt(),
                            layoutNode.e()
                        )
                    }
                    // Walk up the chain until the owner's own node is reached
                    var child: androidx.compose.ui.node.g0_2 = layoutNode.e().n!!
                    // The walk ends at the node reached from value.a; if the chain runs out before
                    // that node is reached, the !! throws NullPointerException.
                    while (child != (value.a as androidx.compose.ui.node.a_2).e()) {
                        for (key in value.b(child).keys) {
                            val line = key as androidx.compose.ui.layout.m_2
                            addAlignmentLine(value, line, value.c(child, line), child)
                        }
                        child = child.n!!
                    }
                }
                return Unit
            }
            27 -> {
                val cmd = p1 as androidx.compose.ui.text.input.g_2
                // The command that is the same instance as the captured one gets the > marker and
                // all others get three spaces, so every line starts with the same width.
                val prefix =
                    if (result as androidx.compose.ui.text.input.g_2 === cmd) " > " else "   "
                // Text-bearing commands show only the text length and cursor position, never the
                // text. Example: the marked command with five characters and cursor 1 gives >
                // CommitTextCommand(text.length=5, newCursorPosition=1). An unlisted type shows
                // its simple class name, or a placeholder for anonymous classes.
                val str = when (cmd) {
                    is androidx.compose.ui.text.input.a_2 -> "CommitTextCommand(text.length=${cmd.a.b.length}, newCursorPosition=${cmd.b})"
                    is androidx.compose.ui.text.input.r_2 -> "SetComposingTextCommand(text.length=${cmd.a.b.length}, newCursorPosition=${cmd.b})"
                    is androidx.compose.ui.text.input.q_2 -> cmd.toString()
                    is androidx.compose.ui.text.input.e_2 -> cmd.toString()
                    is androidx.compose.ui.text.input.f_2 -> cmd.toString()
                    is androidx.compose.ui.text.input.s_2 -> cmd.toString()
                    is androidx.compose.ui.text.input.h_2 -> "FinishComposingTextCommand()"
                    is androidx.compose.ui.text.input.d_2 -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: ${cmd::class.simpleName ?: "{anonymous EditCommand}"}"
                }
                return prefix + str
            }
            28 -> {
                with(p1 as LayerScope) {
                    // NaN marks a property as unset: each one is applied only when it is a number,
                    // and no setter is called for unset ones. For the pivot, setting either axis
                    // fills the other with 0.5, so pivotX 0 with pivotY NaN gives origin (0, 0.5).
                    if (!(result as LayerTransform).pivotX.isNaN() || !(result as LayerTransform).pivotY.isNaN()) {
                        setTransformOrigin(
                            TransformOrigins.of(
                                if ((result as LayerTransform).pivotX.isNaN()) 0.5f else (result as LayerTransform).pivotX,
                                if ((result as LayerTransform).pivotY.isNaN()) 0.5f else (result as LayerTransform).pivotY
                            )
                        )
                    }
                    if (!(result as LayerTransform).translationX.isNaN()) {
                        setTranslationX((result as LayerTransform).translationX)
                    }
                    if (!(result as LayerTransform).translationY.isNaN()) {
                        setTranslationY((result as LayerTransform).translationY)
                    }
                    if (!(result as LayerTransform).translationZ.isNaN()) {
                        setTranslationZ((result as LayerTransform).translationZ)
                    }
                    if (!(result as LayerTransform).rotationX.isNaN()) {
                        setRotationX((result as LayerTransform).rotationX)
                    }
                    if (!(result as LayerTransform).rotationY.isNaN()) {
                        setRotationY((result as LayerTransform).rotationY)
                    }
                    if (!(result as LayerTransform).rotationZ.isNaN()) {
                        setRotationZ(((result as LayerTransform).rotationZ))
                    }
                    // Scale works the same way with 1 as the fill, so scaleX 2 with scaleY NaN
                    // gives a 2 by 1 scale.
                    if (!(result as LayerTransform).scaleX.isNaN() || !(result as LayerTransform).scaleY.isNaN()) {
                        setScaleX(if ((result as LayerTransform).scaleX.isNaN()) 1f else (result as LayerTransform).scaleX)
                        setScaleY(
                            if ((result as LayerTransform).scaleY.isNaN())
                                1f
                            else
                                (result as LayerTransform).scaleY
                        )
                    }
                    if (!(result as LayerTransform).alpha.isNaN()) {
                        setAlpha((result as LayerTransform).alpha)
                    }
                    return Unit
                }
            }
            else -> {
                // Every index without a branch above lands here, moving the pager to the page
                // given by the argument.
                val pos = (p1 as Number).toInt()
                (result as CloseVerticalViewPager).setCurrentItem(pos)
                return Unit
            }
        }
    }
}
