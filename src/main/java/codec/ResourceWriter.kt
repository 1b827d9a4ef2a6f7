package codec

import com.bumptech.glide.load.EncodeStrategy
import java.io.File

/** Glide's ResourceEncoder under the names GenericAdapter gives it: [writeGifFile] is encode. */
interface ResourceWriter {
    fun writeGifFile(resource: Any, file: File, options: CodecOptions): Boolean

    fun getEncodeStrategy(options: CodecOptions): EncodeStrategy
}
