package jobs

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import app.util.NetworkingHelper
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResult
import selfie.SelfieViewModel

/**
 * The selfie screen's suspend blocks (R8-merged; [kind] picks the body). Kind 11 writes the selfie
 * [argument] (a Bitmap) to a JPEG under the cache's "images" directory, keeps its content uri as the view
 * model's selfieUri and hands it to [callback] on the main thread. Kind 12 sends the selfie at the uri
 * [argument] to the event, showing loading meanwhile; once it is in, the view model is ready.
 */
class SuspendBlock(
    val target: Any?,
    val argument: Any?,
    val callback: Any?,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(target: Any?, argument: Any?, continuation: Any?, kind: Int) : this(target, argument, null, continuation, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = target as SelfieViewModel
        val context = NetworkingHelper.context
        when (kind) {
            11 -> {
                val bitmap = argument as Bitmap
                val directory = File(context.cacheDir, "images").apply { mkdirs() }
                val file = File(directory, "selfie.jpg")
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
                val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
                withContext(Dispatchers.Main) {
                    viewModel.selfieUri = uri
                    (callback as Function1<Uri, Any>).invoke(uri)
                }
            }
            else -> {
                val uri = argument as Uri
                viewModel.loadingSource.value = true
                val image = withContext(Dispatchers.IO) { context.contentResolver.openInputStream(uri)?.use { it.readBytes() } }
                val result = if (image != null) viewModel.selfieRepository.uploadSelfie(image) else null
                viewModel.loadingSource.value = false
                if (result is ApiResult.Success) viewModel.mutableReady.value = true
            }
        }
    }
}
