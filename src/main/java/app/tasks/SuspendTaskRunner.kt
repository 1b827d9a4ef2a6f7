/*
 * Runs one suspend job chosen by an integer id against a single untyped target, which each branch
 * casts to the type it needs. The jobs include reading a content Uri into bytes, closing or
 * resetting holders, launching refresh coroutines in a view model's scope, flushing a disk cache
 * and draining a persisted queue of chat items. The runner is itself a suspend function of a
 * CoroutineScope, so it can be handed straight to launch as a block. A target of the wrong type
 * for the id fails with ClassCastException at the cast. The queue branch blocks its thread on a
 * semaphore until each item's handling signals, and it clears the processor's processing flag
 * however the run ends.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.tasks

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.callbacks.QueueItemCallback
import app.chat.QueueItemCancelSender
import app.chat.QueueItemProcessor
import app.chat.message.QueueItemDao
import app.client.ClientHolder
import app.context.AppContextHolder
import app.errorcodes.ErrorCode
import app.errors.ErrorCallback
import app.event.EventRefreshCoroutine
import app.event.EventViewModel
import app.data.key.EntityKey
import app.imaging.ImageEncoder
import app.logging.Logger
import app.participant.ParticipantHolder
import app.push.PushMessageHandler
import app.requests.RequestCleaner
import app.results.ErrorResult
import app.survey.SurveyAnswersSender
import app.ui2.DispatchingProvider
import app.workers.CoroutineBlock
import com.bumptech.glide.d_2
import com.starlightideas.close.utils.LogForCrashlyticsException
import coil3.disk.DiskLruCache
import io.github.jan.supabase.auth.Auth
import java.util.concurrent.Callable
import java.util.concurrent.Semaphore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.feature.plus.race_recap.RaceRecapStatusFragment
import dranetro.TracxPlusViewModel

/**
 * Runs one of several coroutine tasks, selected by [id], against [target].
 */
class SuspendTaskRunner(private val target: Any?, private val id: Int) : suspend (CoroutineScope) -> Any? {
    /** The compiled form, with the continuation (unused), as tasks.BackgroundTask is built. */
    constructor(target: Any?, continuation: Any?, id: Int) : this(target, id)

    /**
     * Returns the branch's result: bytes or null for id 0, the participant copy or null for id 2,
     * the Callable's value for unlisted ids, and Unit otherwise. The scope argument is not used;
     * launched work goes to the target's own scope or to GlobalScope.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (this.id) {
            0 ->  {
                // Stays null unless the whole read succeeds, so any failure to open or read yields
                // null rather than an exception.
                var bytes: ByteArray? = null
                try {
                    val stream = AppContextHolder.context.contentResolver.openInputStream(this.target as Uri)
                    val data: ByteArray? = try {
                        // A null stream, which openInputStream can return, gives null data without
                        // any read.
                        if (stream != null) d_2.F(stream) else null
                    } catch (e: Exception) {
                        // On a read failure the stream is closed before rethrowing, and any close
                        // error is dropped, so the read error is the one the outer catch logs.
                        runCatching { stream?.close() }
                        throw e
                    }
                    // After a successful read, a close failure is only logged and the data already
                    // read is still returned.
                    if (stream != null) {
                        try {
                            stream.close()
                        } catch (e: Exception) {
                            Logger.Forest.d(e)
                        }
                    }
                    bytes = data
                } catch (e: Exception) {
                    Logger.Forest.d(e)
                }
                return bytes
            }

            1 ->  {
                val requestCleaner: RequestCleaner = this.target as RequestCleaner
                // The cleaning goes through RequestCleaner's static clean with the instance passed
                // in, and Unit is returned once that call returns.
                RequestCleaner.clean(requestCleaner)
                return Unit
            }

            2 ->  {
                val participant: Participant? = (this.target as ParticipantHolder).participant.value
                // Returns the result of copy() on the holder's current participant, or null when
                // that value is null.
                return participant?.let { it.copy() }
            }

            3 ->  {
                // supabase-kt's AuthImpl.stopAutoRefreshForCurrentSession, over its internal session state (log, cancel
                // the refresh job, status stopped): the public call on Auth does the same.
                (this.target as Auth).stopAutoRefreshForCurrentSession()
                return Unit
            }

            4 ->  {
                val viewModel: EventViewModel = this.target as EventViewModel
                // The two refresh coroutines run concurrently in the view model's scope and end
                // when it is cancelled; this branch returns without waiting for either.
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 8))
                viewModel.viewModelScope.launch(block = EventRefreshCoroutine(viewModel, 9))
                return Unit
            }

            5 ->  {
                // coil3's DiskLruCache clean-up, over its private state (under its lock, when initialized and not
                // closed: trim to size, rewrite the journal past 2000 operations): its public flush() trims it the same way.
                (this.target as DiskLruCache).flush()
                return Unit
            }

            6 ->  {
                val viewModel: TracxPlusViewModel = (this.target as RaceRecapStatusFragment).viewModel
                // The block runs in the view model's scope rather than the fragment's, so it ends
                // when the view model's scope is cancelled.
                viewModel.viewModelScope.launch(block = CoroutineBlock(viewModel, null))
                return Unit
            }

            7 ->  {
                val handler: PushMessageHandler = this.target as PushMessageHandler
                // The reset runs before refresh, so the refresh starts from whatever state the
                // reset leaves.
                PushMessageHandler.reset(handler)
                handler.refresh()
                return Unit
            }

            8 ->  {
                val connectedClientHolder: ClientHolder = this.target as ClientHolder
                val client = connectedClientHolder.client
                // Only a non-null client is closed; on normal completion the holder's client is
                // null afterwards either way.
                if (client != null) {
                    client.close()
                }

                connectedClientHolder.client = null
                return Unit
            }

            9 ->  {
                val queueItemProcessor: QueueItemProcessor = this.target as QueueItemProcessor
                try {
                    val queueItemDao: QueueItemDao = queueItemProcessor.queueItemDao
                    val database = queueItemDao.database
                    // Picking up items runs in a transaction that is marked successful only if
                    // pickUpItems returns normally. endTransaction in the finally then commits, or
                    // rolls back when pickUpItems threw, and that exception reaches the outer
                    // catch.
                    database.beginTransaction()
                    val items = try {
                        queueItemDao.pickUpItems().also { database.setTransactionSuccessful() }
                    } finally {
                        database.endTransaction()
                    }
                    // Returning here still runs the outer finally, so the processing flag is
                    // cleared even when there was nothing to do.
                    if (items.isEmpty()) return Unit

                    // Starts with zero permits, so each acquire below blocks the thread until one
                    // release. Items are therefore handled one after another, in the order
                    // pickUpItems returned them, and each item needs one release or the loop stays
                    // on it.
                    val latch: Semaphore = Semaphore(0)

                    for (item in items) {
                        // Both callbacks are built with the item, the processor and the latch, for
                        // whichever outcome the sender reports.
                        val onSuccess = QueueItemCallback(item, queueItemProcessor, latch, 10)
                        val onError = ErrorCallback(item, queueItemProcessor, latch, 25)
                        // A null type has no ordinal and falls to the else branch, as does any
                        // ordinal above 2. The log texts name ordinal 0 as a chat message, 1 as a
                        // chat message with photo and 2 as survey answers.
                        when (item.type?.ordinal) {
                            0 -> {
                                val chatId = item.chatId
                                val message = item.message
                                val uuid = item.uuid
                                val date = item.createdAt
                                // A plain message needs both chatId and message. If either is
                                // null, the item is cancelled instead through
                                // QueueItemCancelSender on the default dispatcher, which is given
                                // the latch.
                                if (chatId != null && message != null) {
                                    queueItemProcessor.chatSender.sendMessage(
                                        chatId,
                                        message, uuid,
                                        date,
                                        onSuccess,
                                        onError
                                    )
                                } else {
                                    LogForCrashlyticsException("QueueItem ADD_CHAT_MESSAGE - cancel - chatId:${chatId} - message:${message} - queue item ${item.id}")
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = QueueItemCancelSender(item, queueItemProcessor, latch, null, 0)
                                    )
                                }
                            }

                            1 -> {
                                val chatId = item.chatId
                                val message = item.message
                                val uuid = item.uuid
                                val date = item.createdAt
                                // The photo is found through image metadata stored under the key
                                // QUEUE_ITEM plus this item's id; with no such metadata the item
                                // is cancelled, as it is for a missing chatId.
                                val imageMeta = queueItemProcessor.imageRepository.imageMetaDao.findImageMeta(EntityKey("QUEUE_ITEM", item.id))
                                if (chatId != null && imageMeta != null) {
                                    val jpegBase64: String? = ImageEncoder.toJpegBase64(imageMeta.imagePath)
                                    // A null from the JPEG encoding also cancels the item. Here
                                    // message itself may be null, unlike in the plain message
                                    // case.
                                    if (jpegBase64 != null) {
                                        queueItemProcessor.chatSender.sendPhotoMessage(
                                            chatId,
                                            message,
                                            jpegBase64, uuid,
                                            date,
                                            onSuccess,
                                            onError
                                        )
                                    } else {
                                        LogForCrashlyticsException("QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO jpegBase64 = null - imageMeta.imagePath:${imageMeta.imagePath} - queue item ${item.id}")
                                        GlobalScope.launch(
                                            Dispatchers.Default,
                                            block = QueueItemCancelSender(
                                                item,
                                                queueItemProcessor,
                                                latch,
                                                null,
                                                0
                                            )
                                        )
                                    }
                                } else {
                                    LogForCrashlyticsException("QueueItem ADD_CHAT_MESSAGE_WITH_PHOTO - cancel - chatId:${chatId} - imageMeta:$imageMeta - queue item ${item.id}")
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = QueueItemCancelSender(
                                            item,
                                            queueItemProcessor,
                                            latch,
                                            null,
                                            0
                                        )
                                    )
                                }
                            }

                            2 -> {
                                val chatId = item.chatId
                                val chatMessageUuid = item.chatMessageUuid
                                // Survey answers need chatId and chatMessageUuid and are sent by
                                // SurveyAnswersSender on the default dispatcher. The latch reaches
                                // that sender only through the two callbacks, passed with onError
                                // before onSuccess.
                                if (chatId != null && chatMessageUuid != null) {
                                    val surveySender = queueItemProcessor.surveySender
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = SurveyAnswersSender(
                                            surveySender,
                                            chatMessageUuid,
                                            chatId,
                                            onError,
                                            onSuccess,
                                            null
                                        )
                                    )
                                } else {
                                    LogForCrashlyticsException("QueueItem ADD_SURVEY_ANSWERS - cancel - chatId:${chatId} - chatMessageUuid:${chatMessageUuid} - queue item ${item.id}")
                                    GlobalScope.launch(
                                        Dispatchers.Default,
                                        block = QueueItemCancelSender(
                                            item,
                                            queueItemProcessor,
                                            latch,
                                            null,
                                            0
                                        )
                                    )
                                }
                            }
                            else -> {
                                LogForCrashlyticsException("Queue item type not yet implemented ${item.type}")
                                // Unknown types release the permit directly, so the acquire that
                                // follows returns at once and the loop moves on to the next item.
                                latch.release()
                            }
                        }
                        // Wait until the handling of this item signals completion.
                        latch.acquire()
                    }

                } catch (e: Exception) {
                    // Any failure ends this processing run.
                } finally {
                    // Cleared on every exit path, including the empty-queue return and any caught
                    // exception.
                    queueItemProcessor.isProcessing = false
                }

                return Unit
            }

            10 ->  {
                val errorCallback: ErrorCallback = this.target as ErrorCallback
                // Reports the fixed error code QUEUE_ITEM_SURVEY_NOT_FOUND to the callback held as
                // target.
                errorCallback.invoke(ErrorResult(ErrorCode.QUEUE_ITEM_SURVEY_NOT_FOUND))
                return Unit
            }

            11,12 ->  {
                (this.target as DispatchingProvider).invoke()
                return Unit
            }
            else ->  {
                // Any id not listed above, including negative ones, runs the target as a Callable
                // on the current thread and returns its result; an exception from call()
                // propagates to the caller.
                return (this.target as Callable<*>).call()
            }
        }
    }
}
