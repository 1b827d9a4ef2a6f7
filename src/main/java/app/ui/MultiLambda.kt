/*
 * Holds many small one-argument function bodies in one class: each instance carries a kind number
 * and two captured values, and invoke picks the branch for that kind. Each branch casts p1, first
 * and second to the types it expects, so whoever builds an instance must pair the kind with
 * matching captured objects, or the cast throws ClassCastException when the function runs. The
 * branches cover layout placement, navigation options and back-stack entries, launching background
 * work, failure and profile callbacks, interaction and gesture bookkeeping, drawing, and survey
 * answer grouping. No state is shared between branches beyond the two captured values; the two
 * secondary constructors fix the kind for the failure callbacks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.ui

import android.os.Bundle
import android.os.CancellationSignal
import android.view.View
import androidx.compose.foundation.gestures.Orientation
import app.callbacks.HomeSpaceCallback
import app.callbacks.VerificationCallback
import app.chat.AccountStateHolder
import app.chat.ChatStore
import app.chat.PageStateHolder
import app.chat.RequestStateHolder
import app.chat.SurveyCompleteListener
import app.chat.SurveyCompletionTask
import app.chat.SurveySyncHandler
import app.list.ItemMapper
import app.message.ChatMessage
import app.message.ChatMessageContent
import app.model.Chat
import app.model.FetchResult
import app.model.SurveyAnswer
import app.profile.VerifiedUserSaveCallback
import app.result.Failure
import app.survey.CompletedSurvey
import app.survey.SurveyQuestionItem
import app.survey.question
import app.survey.questions
import app.survey.survey
import app.model.questionId
import Vf.h
import V1.b
import androidx.compose.ui.node.b
import g1.a
import h1.o
import j4.b
import j4.c
import j4.f
import j4.h
import j4.j
import p0.a
import p0.b
import p0.i
import p0.j
import s0.a
import s0.d
import s0.e
import s0.l
import u0.b
import g1.i
import androidx.compose.material.a
import androidx.compose.material.b
import androidx.compose.material.g
import androidx.compose.material.h
import androidx.compose.material.i
import androidx.compose.material.j
import androidx.compose.material.o
import androidx.compose.material3.internal.a
import androidx.compose.material3.internal.g
import androidx.compose.material3.internal.h
import androidx.compose.material3.internal.o
import s0.D
import s0.z
import app.chat.ChatSyncContext
import app.tasks.BackgroundTask
import app.viewmodel.FailureHandler
import app.viewmodel.SurveyViewModel
import com.starlightideas.close.model.transfer.AppUserTransfer
import com.starlightideas.close.model.transfer.HomeSpace
import com.starlightideas.close.model.transfer.VerifiedUser
import com.starlightideas.close.ui.chat.ChatController
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineStart

// Several small lambda bodies share this class; [kind] picks the one that runs.
class MultiLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes kind 8, so invoke clears the account holder's in-progress flag and then hands the
     * failure to onFailure; the Long argument is not kept.
     */
    constructor(holder: AccountStateHolder, onFailure: FailureHandler, unusedValue: Long) : this(8, holder, onFailure)

    /**
     * Fixes kind 6, the same failure path as kind 8 but for a RequestStateHolder and a plain
     * function.
     */
    constructor(holder: RequestStateHolder, onFailure: (Failure) -> Unit) : this(6, holder, onFailure)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Places first at offset (0, 0) inside p1, taking the layer block from the o field of
            // second.
            0 -> {
                androidx.compose.ui.layout.placeWithLayer(
                    p1 as androidx.compose.ui.layout.V_2,
                    first as androidx.compose.ui.layout.W_2,
                    0,
                    0,
                    (second as h1.p_2).o,
                    4
                )
                return Unit
            }
            // Same placement as kind 0, but second is itself the layer block, not an object
            // holding one.
            1 -> {
                androidx.compose.ui.layout.placeWithLayer(
                    p1 as androidx.compose.ui.layout.V_2,
                    first as androidx.compose.ui.layout.W_2,
                    0,
                    0,
                    // SimpleGraphicsLayerModifier (the node this lambda belongs to) is file-private in ui, and
                    // its layerBlock private: the layer block is passed itself.
                    second as androidx.compose.ui.graphics.GraphicsLayerScope.() -> Unit,
                    4
                )
                return Unit
            }
            2 -> {
                val builder = p1 as j4.J_2
                val navController = second as j4.G_2
                // Enter and exit animations are set to 0 for every destination, before any popUpTo
                // is decided.
                builder.anim { enter = 0; exit = 0 }
                val destination = first as j4.B_2
                // Only an E_2 destination can add popUpTo; any other destination leaves the
                // builder with just the zeroed animations.
                if (destination is j4.E_2) {
                    val iterator = Pf.m_2.S(destination, j4.c_2.f).iterator()
                    // The loop stops early, adding nothing, as soon as an element equals the
                    // current entry's b; only when the iterator runs out is the inclusive popUpTo
                    // added.
                    while (true) {
                        if (!iterator.hasNext()) {
                            // inclusive = true removes the popUpTo target itself as well as what
                            // lies above it.
                            builder.popUpTo(androidx.camera.core.c_2.p(navController.j()).h) { inclusive = true }
                            break
                        }
                        val entry = iterator.next() as j4.B_2
                        val current = navController.h()
                        // When navController.h() returns null, current?.b is null, so no element
                        // matches and the loop runs to the end and pops.
                        if (entry == current?.b) {
                            break
                        }
                    }
                }
                return Unit
            }
            // Returns null when the entry has no destination or the navigator's c call gives null,
            // the entry itself when c gives back the same destination, and a new entry otherwise.
            3 -> {
                val entry = p1 as j4.m_2
                val navigator = first as j4.T_2
                var result: j4.m_2? = null
                val destination: j4.B_2? = entry.b
                if (destination != null) {
                    val navigated = navigator.c(destination, entry.b(), second as j4.I_2)
                    if (navigated != null) {
                        // Equality with the original destination lets the existing entry be reused
                        // instead of creating a duplicate.
                        if (navigated == destination) {
                            result = entry
                        } else {
                            // A different destination gets a fresh entry from the navigator's
                            // state, with arguments from navigated.f applied to entry.b().
                            val state = navigator.b()
                            val args: Bundle? = navigated.f(entry.b())
                            result = state.createBackStackEntry(navigated, args)
                        }
                    }
                }
                return result
            }
            // Hands the home space, holder and callback to a BackgroundTask (last argument 18)
            // started through Vf.B_2.B; this branch does nothing after that call.
            4 -> {
                val homeSpace = p1 as HomeSpace
                Vf.B_2.B(
                    Vf.Y_2.a,
                    Vf.K_2.a,
                    null,
                    BackgroundTask(first as PageStateHolder, homeSpace, second as HomeSpaceCallback, null, 18),
                    2
                )
                return Unit
            }
            // Same launch pattern as kind 4, for a chat with the ChatStore and an E0.C_2 as
            // callback (last argument 20).
            5 -> {
                val chat = p1 as Chat
                Vf.B_2.B(
                    Vf.Y_2.a,
                    Vf.K_2.a,
                    null,
                    BackgroundTask(first as ChatStore, chat, second as E0.C_2, null, 20),
                    2
                )
                return Unit
            }
            // The flag is cleared before the handler runs, so a handler that checks or restarts
            // the request sees the holder as idle.
            6 -> {
                val failure = p1 as Failure
                (first as RequestStateHolder).inProgress = false
                (second as (Any?) -> Any?).invoke(failure)
                return Unit
            }
            // Copies the verified user's account fields into the stored profile, then saves it
            // with a callback that carries the verified user, second and the profile.
            7 -> {
                val verifiedUser = p1 as VerifiedUser
                val syncContext = first as ChatSyncContext
                val profile = (syncContext.pageStateHolder as PageStateHolder).userProfile
                // With no stored profile the branch does nothing, so second, the verification
                // callback, is never handed to a save.
                if (profile != null) {
                    val appUser: AppUserTransfer = verifiedUser.appUser
                    val id: Long? = appUser.id
                    // notifyChange gets the old value and the new one, so it must stay ahead of
                    // each assignment; moving it after would report the new value twice.
                    profile.notifyChange(profile.id, id)
                    profile.id = id
                    val nickname: String? = appUser.nickname
                    profile.notifyChange(profile.nickname, nickname)
                    profile.nickname = nickname
                    val dateOfBirth: Date? = appUser.dateOfBirth
                    profile.notifyChange(profile.dateOfBirth, dateOfBirth)
                    profile.dateOfBirth = dateOfBirth
                    val countryCode: String? = appUser.countryCode
                    profile.notifyChange(profile.countryCode, countryCode)
                    profile.countryCode = countryCode
                    val phoneNumberCountryCode: String? = appUser.phoneNumberCountryCode
                    profile.notifyChange(profile.phoneNumberCountryCode, phoneNumberCountryCode)
                    profile.phoneNumberCountryCode = phoneNumberCountryCode
                    val phoneNumber: String? = appUser.phoneNumber
                    profile.notifyChange(profile.phoneNumber, phoneNumber)
                    profile.phoneNumber = phoneNumber
                    // publicId and the API token are assigned without notifyChange; only the six
                    // fields above notify before the save call that follows.
                    profile.publicId = appUser.publicId
                    profile.apiToken = verifiedUser.apiToken
                    (syncContext.pageStateHolder as PageStateHolder).saveUserProfile(
                        profile,
                        VerifiedUserSaveCallback(verifiedUser, second as VerificationCallback, profile, 9)
                    )
                }
                return Unit
            }
            // Same order as kind 6: clear the in-progress flag first, then pass the failure on.
            8 -> {
                val failure = p1 as Failure
                (first as AccountStateHolder).inProgress = false
                (second as FailureHandler).invoke(failure)
                return Unit
            }
            // Starts a SurveyCompletionTask for the survey and then calls the listener at once;
            // the listener's call follows the launch call in code order and does not wait for the
            // task's result.
            9 -> {
                val completedSurvey = p1 as CompletedSurvey
                val handler = first as SurveySyncHandler
                Vf.B_2.B(
                    Vf.Y_2.a,
                    Vf.K_2.a,
                    null,
                    SurveyCompletionTask(completedSurvey, handler, null, 0),
                    2
                )
                (second as SurveyCompleteListener).invoke(completedSurvey)
                return Unit
            }
            10 -> {
                // Returns the chat controller's verdict on whether p1 is among the removed ids
                // carried by second.
                return (first as ChatController).isRemovedMessage(
                    p1 as ChatMessage,
                    (second as ChatMessageContent).removedIds
                )
            }
            // The result is stored before countDown, so a thread that returns from await on this
            // latch sees the stored value; CountDownLatch gives that ordering.
            11 -> {
                (first as Ref.ObjectRef<FetchResult?>).element = p1 as FetchResult?
                (second as CountDownLatch).countDown()
                return Unit
            }
            // Adds the interaction through interactions.a and sets the b flag to true, then
            // returns an E0.A0_2 built with 3 and the same pair.
            12 -> {
                val interactions = first as p0.D_2
                val interaction = second as p0.B_2
                interactions.a.b(interaction)
                interactions.b.value = true
                return E0.A0_2(3, interactions, interaction)
            }
            13 -> {
                // CoroutineStart.UNDISPATCHED runs the coroutine body in the calling thread up to
                // its first suspension before the launch call returns; a fresh p0.b0_2 is then
                // returned.
                Vf.B_2.B(first as Vf.z_2, null, CoroutineStart.UNDISPATCHED, L0.n_2(second as p0.c0_2, null), 1)
                return p0.b0_2()
            }
            // Kinds 14 to 16 wrap the same source with a target in an E0.A0_2; 14 and 16 first add
            // the target to source.j or source.i, while 15 adds nothing.
            14 -> {
                val source = first as p0.c0_2
                val target = second as p0.c0_2
                source.j.add(target)
                return E0.A0_2(4, source, target)
            }
            15 -> {
                val source = first as p0.c0_2
                val target = second as p0.Y_2
                return E0.A0_2(5, source, target)
            }
            16 -> {
                val source = first as p0.c0_2
                val target = second as p0.a0_2
                source.i.add(target)
                return E0.A0_2(6, source, target)
            }
            // Completes the completer from a job's outcome: a CancellationException cancels it,
            // any other throwable goes to b, and a null cause takes the deferred's value.
            17 -> {
                val cause = p1 as Throwable?
                val completer = first as V1.h_2
                if (cause != null) {
                    // kotlinx.coroutines' CancellationException is this same JDK class on the JVM,
                    // so a coroutine cancellation also lands in the cancel path.
                    if (cause is CancellationException) {
                        // The completer's fields are private: setCancelled is this body.
                        completer.setCancelled()
                    } else {
                        completer.b(cause)
                    }
                } else {
                    // getCompleted is only reached when the cause is null; it throws if the
                    // deferred has not finished.
                    val deferred = second as Vf.F_2
                    // The job's state is private: getCompleted throws as these checks did, or gives the value.
                    completer.set(deferred.getCompleted())
                }
                return Unit
            }
            // Calls drawScope.b() before drawing with j1.d_2.s0; kinds 18 and 19 differ only in
            // where the first drawing argument comes from, the e field of an app.ui.J_2 here.
            18 -> {
                val drawScope = p1 as androidx.compose.ui.node.G_2
                drawScope.b()
                j1.d_2.s0(drawScope, (first as app.ui.J_2).e, second as h1.r_2, 0.0f, null, 60)
                return Unit
            }
            19 -> {
                val drawScope = p1 as androidx.compose.ui.node.G_2
                drawScope.b()
                j1.d_2.s0(drawScope, first as h1.j_2, second as h1.r_2, 0.0f, null, 60)
                return Unit
            }
            20 -> {
                (first as u0.i_2).b(second as u0.h_2)
                return Unit
            }
            // The callback in first runs before the state's status is replaced with a value built
            // from the packed offset.
            21 -> {
                val offset = (p1 as g1.a_2).a
                (first as () -> Any?).invoke()
                val state = second as r0.j_2
                val value = r0.h_2(offset)
                state.status = value
                return Unit
            }
            22 -> {
                // The index is truncated by toInt, so 2.7 selects element 2; an index outside the
                // list throws IndexOutOfBoundsException.
                val index = (p1 as Number).toInt()
                return (first as ItemMapper).invoke((second as List<*>)[index])
            }
            23 -> {
                (first as s0.a_2).a.l(second as s0.h_2)
                return Unit
            }
            24 -> {
                val velocity = p1 as s0.p_2
                val swipeable = first as androidx.compose.material.l_2
                val node = second as s0.J_2
                val packed = velocity.a
                // The factor is -1 when node.D is true and 1 otherwise, applied to the packed
                // velocity through g1.a_2.i.
                val scaled = g1.a_2.i(if (node.D) -1.0f else 1.0f, packed)
                val orientation = node.z
                // Vertical takes the low 32 bits and any other orientation the high 32 bits; for
                // 0x3F800000_40000000, vertical gives 2.0f and horizontal 1.0f.
                val delta = Float.fromBits(
                    (if (orientation == Orientation.Vertical) scaled and 0xffffffffL else scaled shr 32).toInt()
                )
                // Owner kind 0 feeds the delta to the material state's i, any other kind to the
                // material3 AnchoredDraggableState's h; both then pass the result to target.g and
                // reset target.h to 0.
                when (swipeable.a) {
                    0 -> {
                        val state = swipeable.b as androidx.compose.material.m_2
                        val scope = state.o as androidx.compose.material.k_2
                        val consumed = state.i(delta)
                        val target = scope.a
                        target.g.j(consumed)
                        target.h.j(0.0f)
                    }
                    else -> {
                        val state = swipeable.b as androidx.compose.material3.internal.AnchoredDraggableState<*>
                        val scope = state.o as androidx.compose.material3.internal.h_2
                        val consumed = state.h(delta)
                        val target = scope.a
                        target.g.j(consumed)
                        target.h.j(0.0f)
                    }
                }
                return Unit
            }
            25 -> {
                val velocity = p1 as s0.p_2
                val scrollScope = first as s0.u0_2
                val node = second as s0.w0_2
                val packed = velocity.a
                // The first argument is always 1; the second is built from the packed velocity
                // with 1 for a horizontal node and 2 for any other orientation.
                scrollScope.a(
                    1,
                    if (node.d == Orientation.Horizontal) g1.a_2.a(packed, 0.0f, 1) else g1.a_2.a(packed, 0.0f, 2)
                )
                return Unit
            }
            26 -> {
                val holder = first as s0.J0
                val pending = holder.e
                // The field is zeroed before the callback runs, so any amount added during the
                // callback is kept for the next call and the same amount is never handed over
                // twice.
                holder.e = 0.0f
                (second as (Any?) -> Any?).invoke(pending)
                return Unit
            }
            // Groups the answers by question for one survey; a null or empty list leaves the view
            // model and its listeners untouched.
            27 -> {
                val viewModel = second as SurveyViewModel
                val completedSurvey = first as CompletedSurvey
                val answers = p1 as List<*>?
                if (answers != null && !answers.isEmpty()) {
                    // LinkedHashMap keeps the survey's question order; every question gets an
                    // entry, an empty list when nothing matches, and answers whose question id
                    // fits no question are dropped.
                    val answersByQuestion: MutableMap<Any?, Any?> = LinkedHashMap()
                    // For questions q1 and q2 and answers a(q1), b(q2), c(q1), the map ends as q1
                    // to [a, c] and q2 to [b]; each question scans the whole answer list.
                    for (element in completedSurvey.questions as List<*>) {
                        val item = element as SurveyQuestionItem
                        val matching = ArrayList<Any?>()
                        val iterator = answers.iterator()
                        while (iterator.hasNext()) {
                            val answer = iterator.next()
                            if ((answer as SurveyAnswer).questionId == item.question.id) {
                                matching.add(answer)
                            }
                        }
                        val copy = oe.o_2.M0(matching)
                        answersByQuestion.put(item.question.id, copy)
                    }
                    // Replaces any earlier grouping stored for this survey id, then notifies, so
                    // listeners see the whole new map at once.
                    viewModel.answersBySurvey.put(completedSurvey.survey.id, answersByQuestion)
                    SurveyViewModel.notifyAnswersChanged(viewModel)
                }
                return Unit
            }
            // The signal is cancelled before h(null) is called on second.
            28 -> {
                (first as CancellationSignal).cancel()
                (second as Vf.r0_2).h(null)
                return Unit
            }
            else -> {
                // Runs for kind 29 and for any other number not matched above; it registers the
                // view with the holder and returns an E0.A0_2 built with 7 and the same pair.
                val holder = first as w0.l0_2
                val view = second as View
                // The holder's listener and access count are private: its incrementAccessors is this body.
                holder.incrementAccessors(view)
                return E0.A0_2(7, holder, view)
            }
        }
    }
}
