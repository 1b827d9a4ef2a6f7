package imagedecode

import decode.DecodeResult
import decode.Decoder
import decode.ImageSource
import kotlinx.coroutines.runInterruptible
import request.Options

/**
 * A [Decoder] that uses [android.graphics.Movie] to decode GIFs (coil-gif's GifDecoder in the app's package);
 * its decode is [DispatchFunction0]'s kind 0, which reads [source] and [options].
 */
class GifDecoder(
    val source: ImageSource,
    val options: Options,
) : Decoder {

    override suspend fun decode(): DecodeResult = runInterruptible { DispatchFunction0(0, this).invoke() as DecodeResult }
}
