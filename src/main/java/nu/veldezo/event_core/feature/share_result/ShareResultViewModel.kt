package nu.veldezo.event_core.feature.share_result

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.data.repository.ProfileRepository
import app.session.SessionInfo
import app.tracking.AnalyticsEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import livedata.LiveEvent
import network.ApiCalls
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import selfie.SelfieSource

/**
 * The share-result screen: the user's own participant, the page shown (the event card or the selfie), and
 * the result image made from them and handed to a share Intent.
 */
class ShareResultViewModel(
    application: Application,
    val savedStateHandle: SavedStateHandle,
    val profileRepository: ProfileRepository,
    val tracker: SelfieSource,
) : AndroidViewModel(application) {

    private val mutableParticipant = MutableLiveData<Participant?>()
    val participant: LiveData<Participant?> = mutableParticipant

    /** Share Intents to start. */
    val events = LiveEvent<Intent>()
    /** Pages the pager is moved to. */
    val state = LiveEvent<Int?>()
    /** Whether sharing is possible: a finished participant. */
    val secondState = LiveEvent<Boolean?>()
    /** The selfie page's route state: the participant once known (null shows the spinner). */
    val mapState: LiveData<Participant?> = mutableParticipant
    val mapReady = MutableLiveData(false)

    var page = 0
        private set
    var overlayType: String? = null
        private set
    var selfie: Uri? = null
        private set

    init {
        viewModelScope.launch {
            val profile = profileRepository.getProfile() ?: ApiCalls.dataOrNull(profileRepository.refresh()) as Profile?
            val participant = profile?.participant
            mutableParticipant.value = participant
            mapReady.value = participant?.race != null
            secondState.value = participant?.isFinished == true
        }
    }

    fun onPageSelected(position: Int) {
        page = position
    }

    /** The event page's overlay, as the overlay picker sends it back ("type"). */
    fun checkShareOverlayType(bundle: Bundle) {
        overlayType = bundle.getString("type")
    }

    /** A selfie picked for the selfie page ("uri"); the pager moves to it. */
    fun onSelfieResult(bundle: Bundle) {
        selfie = bundle.getString("uri")?.let(Uri::parse) ?: return
        state.value = 1
    }

    /** Makes the result image of the page shown and emits the Intent that shares it. */
    fun share() {
        val participant = mutableParticipant.value?.takeIf { it.isFinished } ?: return
        tracker.endpoints.track(AnalyticsEvent("share_result_click_share", page))
        viewModelScope.launch {
            val file = withContext(Dispatchers.IO) { writeImage(participant) }
            val context = getApplication<Application>()
            val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
            val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            events.value = Intent.createChooser(send, null)
        }
    }

    private fun writeImage(participant: Participant): File {
        val context = getApplication<Application>()
        val size = 1080
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val background = if (page == 1) selfie?.let { uri ->
            context.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } else null
        if (background != null) {
            canvas.drawBitmap(Bitmap.createScaledBitmap(background, size, size, true), 0f, 0f, null)
        } else {
            canvas.drawColor(SessionInfo.primaryColor())
        }
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE; textSize = 64f }
        canvas.drawText(participant.name.orEmpty(), 64f, size - 280f, paint)
        canvas.drawText(participant.race?.name.orEmpty(), 64f, size - 180f, paint)
        paint.textSize = 96f
        canvas.drawText(participant.resultTime(), 64f, size - 64f, paint)
        val directory = File(context.cacheDir, "share").apply { mkdirs() }
        return File(directory, "result.png").also { file -> file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
