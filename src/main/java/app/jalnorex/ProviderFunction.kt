/*
 * Runs one of many unrelated zero-argument actions, chosen by kind, against target; both are fixed
 * at construction. Most kinds call target as a function and return the result cast to
 * ViewModelStoreOwner. Some return target itself cast to a fragment type. The rest set flags on
 * target's fields, obtain an input service or connection, map certificates or build a string.
 * target must have the type the chosen case casts to, or invoke throws ClassCastException;
 * action-only cases return Unit.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.jalnorex

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.layout.a
import androidx.compose.ui.layout.c
import androidx.compose.ui.layout.e0_2
import androidx.compose.ui.layout.z_2
import androidx.compose.ui.node.E_2
import androidx.compose.ui.node.G
import androidx.compose.ui.node.W
import androidx.compose.ui.node.a
import androidx.compose.ui.node.g0_2
import androidx.compose.ui.node.o
import androidx.compose.ui.node.p
import androidx.compose.ui.node.q
import androidx.compose.ui.node.r
import androidx.compose.ui.node.s
import androidx.compose.ui.node.t
import androidx.compose.ui.node.u
import androidx.compose.ui.node.z
import androidx.compose.ui.text.input.a
import androidx.compose.ui.text.input.x_2
import androidx.lifecycle.ViewModelStoreOwner
import java.security.cert.X509Certificate
import Qb.a
import bk.a
import bk.e
import f1.P0
import g.a
import g.c
import nu.veldezo.event_core.feature.contact.ContactBottomSheetFragment
import nu.veldezo.event_core.feature.country_list.CountryListFragment
import nu.veldezo.event_core.feature.plus.race_recap.RaceRecapStatusFragment
import nu.veldezo.event_core.feature.plus.subscribe.learnmore.TracxPlusLearnMoreFragment
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet

/** Several small provider lambdas sharing one class; [kind] selects which one runs on [target]. */
class ProviderFunction(
    private val kind: Int,
    private val target: Any
) : () -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            1 -> {
                val state = (target as e0_2).a()
                val node = state.a
                val keyHash = node.p().size
                // The pass below runs only when the stored n differs from the current size of
                // node.p().
                if (state.n != keyHash) {
                    val map = state.f
                    val values = map.c
                    val metadata = map.a
                    // last is the index of the final metadata word scanned; with fewer than two
                    // words nothing is scanned.
                    val last = metadata.size - 2
                    if (last >= 0) {
                        var i = 0
                        while (true) {
                            var word = metadata[i]
                            // skip groups that hold no occupied slot
                            if (((word.inv() shl 7) and word and -9187201950435737472L) != -9187201950435737472L) {
                                // count is 8 for every word before last and 7 for last itself. For
                                // i < last, (i - last).inv() is non-negative, so the shift gives
                                // 0; at i == last it is -1, giving 1. With five words, last is 3,
                                // so words 0 to 2 cover 8 slots each and word 3 covers 7.
                                val count = 8 - ((i - last).inv() ushr 31)
                                for (j in 0 until count) {
                                    // Each byte of word matches one slot in values. When the low
                                    // byte is under 128, the value at (i shl 3) + j gets d set, so
                                    // i = 2, j = 5 reaches index 21; shifting by 8 then brings the
                                    // next slot's byte down.
                                    if ((word and 0xffL) < 128L) {
                                        z_2(values[(i shl 3) + j]).d = true
                                    }
                                    word = word shr 8
                                }
                                // A short count happens only on the last word, so the scan ends
                                // there.
                                if (count != 8) {
                                    break
                                }
                            }
                            if (i == last) {
                                break
                            }
                            i++
                        }
                    }
                    if (!node.r()) {
                        E_2.W(node, false, 7)
                    }
                }
                return Unit
            }
            2 -> {
                val delegate = (target as E_2).G
                delegate.p.z = true
                val lookahead = delegate.q
                if (lookahead != null) {
                    lookahead.t = true
                }
                return Unit
            }
            3 -> {
                val scope = g0_2.G
                (target as Function1<Any?, *>).invoke(scope)
                // u is recomputed after target runs, so it reflects any change target made to
                // scope's q, s and r.
                scope.u = scope.o.a(scope.q, scope.s, scope.r)
                return Unit
            }
            4 -> {
                // target's field a must be a View; the service is taken from that view's context.
                val systemService = ((target as Qb.c_2).a as View).context.getSystemService("input_method")
                return systemService as InputMethodManager
            }
            // Passing false asks for a connection that is not a full editor.
            5 -> return BaseInputConnection((target as x_2).a, false)
            6 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            7 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            8 -> {
                // A null handshake throws NullPointerException, and each entry must be an
                // X509Certificate or the map throws ClassCastException.
                val handshake = (target as bk.l_2).e!!
                return (handshake.a() as Iterable<*>).map { it as X509Certificate }
            }
            9 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            10 -> return target as RaceRecapStatusFragment
            11 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            12 -> return target as WeatherAlertDetailBottomSheet
            13 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            14 -> return target as ContactBottomSheetFragment
            15 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            16 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            17 -> return target as CountryListFragment
            18 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            19 -> return target as TracxPlusLearnMoreFragment
            20 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            21 -> {
                (target as f1.x_2).P0()
                return Unit
            }
            22, 23, 24 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            25 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            26 -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
            27 -> return "| >> parameters " + (target as dl.a_2) + " "
            28 -> {
                val callback: g.s_2 = target as h.b_2
                // a is set before the listener runs, so the listener already sees it as true; with
                // no listener, only the flag changes.
                callback.a = true
                val listener = callback.c
                if (listener != null) {
                    (listener as Function0<*>).invoke()
                }
                return Unit
            }
            else -> return (target as Function0<*>).invoke() as ViewModelStoreOwner
        }
    }
}
