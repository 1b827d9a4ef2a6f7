/*
 * Dispatches one no-argument call to a behaviour chosen by kind, casting target to the type that
 * branch needs. Most branches yield an owner: the fragment itself, a fragment's activity, or the
 * result of invoking another function object cast to ViewModelStoreOwner. Kinds 3, 5, 11 and 24
 * let one provider wrap another, so providers can be chained. Three branches differ: 13 returns a
 * Boolean attachment check, 18 resolves a request value through its store, and 22 drains observer
 * sets under a lock until nothing is pending, then returns Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.password.change

import androidx.lifecycle.ViewModelStoreOwner
import app.event.ChatMessageRepository
import app.tracking.TrackingMapArgumentsProvider
import factory.OwnerFactory
import host.OwnerHost
import image.ImageRequest
import imagedecode.DispatchFunction0
import kotlin.jvm.internal.Lambda
import lookup.OwnerLookup
import nu.veldezo.event_core.feature.article.ArticleBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutDetailBottomSheetFragment
import nu.veldezo.event_core.feature.shortcut.ShortcutListFragment
import nu.veldezo.event_core.feature.sponsor.SponsorListBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.JalnoRexBottomSheetFragment
import nu.veldezo.sportid.password.change.MaterialChangePasswordFragment
import nu.veldezo.sportid.password.change.VeldezoChangePasswordFragment
import nu.veldezo.sportid.password.forgot.MaterialForgotPasswordFragment
import nu.veldezo.sportid.password.forgot.VeldezoForgotPasswordFragment
import observer.ObserverEntry
import observer.ObserverHolder
import popup.ShopProductSyncHandler
import producer.OwnerProducer
import provider.OwnerProvider
import source.OwnerSource
import supplier.OwnerSupplier
import ui.elevation.TimetableSyncHandler

/**
 * target must be the type that kind expects, otherwise the cast throws ClassCastException. Any
 * kind outside 0..28 is treated as a JalnoRexBottomSheetFragment.
 */
class ChangePasswordProvider(val kind: Int, val target: Any?) : Lambda<Any?>(
    0), Function0<Any?> {
    /**
     * The result type depends on kind, so callers must cast it to what the chosen branch produces.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // kinds 0, 1, 6 and 7 only work while the fragment has an activity.
            0 -> (target as MaterialChangePasswordFragment).requireActivity()
            1 -> (target as VeldezoChangePasswordFragment).requireActivity()
            2 -> target as ShortcutDetailBottomSheetFragment
            // The nested provider runs first and its result is then cast, so the inner provider's
            // kind must itself yield a ViewModelStoreOwner; for example, kind 2 returns the
            // fragment.
            3 -> (target as ChangePasswordProvider).invoke() as ViewModelStoreOwner
            4 -> target as ShortcutListFragment
            5 -> (target as ChangePasswordProvider).invoke() as ViewModelStoreOwner
            6 -> (target as MaterialForgotPasswordFragment).requireActivity()
            7 -> (target as VeldezoForgotPasswordFragment).requireActivity()
            // This and the other invoke-then-cast branches throw NullPointerException if the
            // wrapped call returns null, because the cast is to a non-null type.
            8 -> (target as OwnerProducer).invoke() as ViewModelStoreOwner
            9 -> (target as OwnerSupplier).invoke() as ViewModelStoreOwner
            10 -> target as SponsorListBottomSheetFragment
            11 -> (target as ChangePasswordProvider).invoke() as ViewModelStoreOwner
            12 -> (target as OwnerProvider).invoke() as ViewModelStoreOwner
            13 -> {
                val handler = target as ShopProductSyncHandler
                val coordinates = ShopProductSyncHandler.getCoordinates(handler)
                // This is true only when the coordinates exist, are attached and the handler
                // reports a popup content size. The && chain stops at the first false, so
                // isAttached is never read on null coordinates.
                coordinates != null && coordinates.isAttached && handler.getPopupContentSize_bOM6tXw() != null
            }
            14 -> (target as OwnerFactory).invoke() as ViewModelStoreOwner
            15 -> (target as ChatMessageRepository).invoke() as ViewModelStoreOwner
            16 -> (target as OwnerSource).invoke() as ViewModelStoreOwner
            17 -> target as OwnerHost
            18 -> {
                val request = target as ImageRequest<*, *>
                val store = request.store
                val value = request.value
                // An uninitialised value throws IllegalArgumentException with this message instead
                // of reaching the store. The request itself is passed to resolve along with its
                // value.
                requireNotNull(value) { "Value should be initialized" }
                store.resolve(request, value)
            }
            19 -> (target as OwnerLookup).invoke() as ViewModelStoreOwner
            20 -> (target as TimetableSyncHandler).invoke() as ViewModelStoreOwner
            21 -> (target as TimetableSyncHandler).invoke() as ViewModelStoreOwner
            // The whole drain repeats while ObserverHolder.hasPending reports more work, so
            // entries added during a pass are handled before this branch returns Unit.
            22 -> {
                do {
                    val holder = target as ObserverHolder<*>
                    synchronized(holder.lock) {
                        // The dispatching flag is read and set under holder.lock. It keeps a
                        // nested call on the same thread from starting a second pass; such a call
                        // skips the body and only rechecks hasPending.
                        if (!holder.dispatching) {
                            holder.dispatching = true
                            try {
                                val observers = holder.observers
                                val elements = observers.content
                                val size = observers.size
                                for (index in 0 until size) {
                                    val observerSetListener = (elements[index] as ObserverEntry<*>)
                                    val observerSet = observerSetListener.set
                                    val listener = observerSetListener.callback
                                    val keys = observerSet.elements
                                    val metadata = observerSet.metadata
                                    // Groups are indexed 0..last. With a metadata array of one
                                    // long, last is -1 and no keys are visited, but the set is
                                    // still cleared.
                                    val last = metadata.size - 2
                                    if (last >= 0) {
                                        for (i in 0..last) {
                                            var slot = metadata[i]
                                            // skip groups whose slots are all empty or deleted
                                            if (((slot.inv() shl 7) and slot and -9187201950435737472L) != -9187201950435737472L) {
                                                // This gives 8 slots for every group before last and
                                                // 7 for last. For example, with i = 2 and last = 5,
                                                // (i - last).inv() is 2, whose top bit is 0, so the
                                                // count is 8; at i = last it is -1, the shift yields
                                                // 1, and the count is 7.
                                                val bitCount = 8 - (i - last).inv().ushr(31)
                                                for (j in 0 until bitCount) {
                                                    // Only slots whose low byte is below 128 pass their
                                                    // key to the listener. The key index is group times
                                                    // 8 plus slot, so group 2, slot 3 reads keys[19].
                                                    if ((slot and 255L) < 128L) {
                                                        listener(keys[(i shl 3) + j])
                                                    }
                                                    // Shifting by 8 moves the next slot's byte into the
                                                    // low position for the next test.
                                                    slot = slot shr 8
                                                }
                                                // A count below 8 happens only at the last group, so
                                                // this ends the scan after that group.
                                                if (bitCount != 8) {
                                                    break
                                                }
                                            }
                                            // This also ends the scan at last when the check above
                                            // skipped the last group.
                                            if (i == last) break
                                        }
                                    }
                                    // Each set is emptied after its keys are delivered, so the
                                    // next pass of the outer loop does not deliver them again.
                                    observerSet.clear()
                                }
                            } finally {
                                // Resetting the flag in finally means a listener that throws does
                                // not leave the holder stuck in dispatching; the exception still
                                // propagates.
                                holder.dispatching = false
                            }
                        }
                    }
                } while (ObserverHolder.hasPending(holder))
                Unit
            }
            23 -> target as ArticleBottomSheetFragment
            24 -> (target as ChangePasswordProvider).invoke() as ViewModelStoreOwner
            25 -> (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            26 -> (target as DispatchFunction0).invoke() as ViewModelStoreOwner
            27 -> (target as TrackingMapArgumentsProvider).invoke() as ViewModelStoreOwner
            28 -> (target as TrackingMapArgumentsProvider).invoke() as ViewModelStoreOwner
            else -> target as JalnoRexBottomSheetFragment
        }
    }
}
