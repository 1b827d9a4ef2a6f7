/*
 * Holds the selfie screen's state: the stored selfie uri and overlay, plus sources with read views
 * for loading, upload, share, capture and ready signals. An id pushed into participantIdSource is
 * mapped through SelfieUriCallback kind 0 to that participant's repository flow, and combined
 * joins the result with combinedSource. Construction starts a SuspendTask at once. withSelfieUri
 * reuses the stored uri or converts a bitmap in the background before calling back.
 */
package selfie

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.N_2
import androidx.lifecycle.e0_2
import app.tasks3.SuspendTask
import base.BaseViewModel
import bitmaps.BitmapConverter
import coroutines.CoroutineDispatchers
import coroutines.CoroutineLauncher
import dispatch.BackgroundDispatcher
import images.ImageConversions
import images.ImageLoaderProvider
import jobs.SuspendBlock
import kotlinx.coroutines.CoroutineScope
import livedata.LiveDataExtensions
import mediator.LiveDataMediator
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.SelfieOverlay
import repository.ParticipantsRepository
import app.data.repository.SelfieRepository
import requests.BitmapRequestBuilder

class SelfieViewModel(
    val selfieRepository: SelfieRepository,
    val participantsRepository: ParticipantsRepository,
    val eventConfig: SelfieConfig
) : BaseViewModel() {

    var selfieUri: Uri? = null
    var overlay: SelfieOverlay? = null

    val loadingSource = N_2<Boolean>()
    /**
     * Same object as loadingSource under a second name, so writes through either are seen by both.
     */
    val loading: N_2<Boolean> = loadingSource

    val uploadUriSource = N_2<Uri>()
    val uploadUri = LiveDataExtensions.asLiveData(uploadUriSource)

    val shareUriSource = N_2<Uri>()
    val shareUri = LiveDataExtensions.asLiveData(shareUriSource)

    val participantIdSource = N_2<Long>()
    /**
     * The cast gives SelfieUriCallback kind 0 the (Long) -> LiveData<Participant?> shape that
     * e0_2.t is called with here.
     */
    val participant = e0_2.t(participantIdSource, SelfieUriCallback(this, 0) as (Long) -> LiveData<Participant?>)

    var firstLoad = true

    val combinedSource = N_2<Any>()
    val combined = LiveDataMediator.combine(combinedSource, participant)

    val captureSource = N_2<Uri>()
    val captureUri = LiveDataExtensions.asLiveData(captureSource)

    val mutableReady = N_2<Boolean>(false)
    val ready: N_2<Boolean> = mutableReady

    init {
        val scope = e0_2.l(this)
        // Runs while the view model is being built, so the task starts before any observer can
        // attach.
        CoroutineLauncher.launch(scope, null, null, SuspendTask(this, null, 23) as suspend CoroutineScope.() -> Unit, 3)
    }

    // Hands over the stored selfie uri, or first turns the bitmap into one in the background
    fun withSelfieUri(bitmap: Bitmap?, callback: Function1<Uri, Any>) {
        val uri = selfieUri
        // A stored uri wins: the callback runs synchronously on the caller's thread and the bitmap
        // is ignored.
        if (uri != null) {
            callback.invoke(uri)
        } else if (bitmap != null) {
            // With neither a stored uri nor a bitmap, nothing is launched and the callback is
            // never called.
            val scope = e0_2.l(this)
            val defaultDispatcher = CoroutineDispatchers.defaultDispatcher
            CoroutineLauncher.launch(scope, BackgroundDispatcher.instance, null, SuspendBlock(this, bitmap, callback, null, 11), 2)
        }
    }

    companion object {
        // Loads the image at the given address, scaled to at most 1024 x 1024 pixels
        @JvmStatic
        suspend fun loadImage(viewModel: SelfieViewModel, context: Context, url: String?): Any? {
            // A null or empty url returns null without touching the image loader.
            if (url == null || url.length == 0) return null
            val builder = BitmapRequestBuilder(context)
            builder.data = url
            val request = builder.build()
            val imageLoader = ImageLoaderProvider.get(context)
            val result = imageLoader.execute(request)
            val image = result.image
            if (image != null) {
                val bitmap = ImageConversions.toBitmap(image, 1024, 1024)
                if (bitmap != null) {
                    return BitmapConverter.convert(bitmap)
                }
            }
            // Also null when the load yields no image or the conversion yields no bitmap.
            return null
        }
    }
}
