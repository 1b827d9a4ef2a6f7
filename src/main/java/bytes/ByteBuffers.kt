package bytes

import com.bumptech.glide.util.ByteBufferUtil
import java.io.File
import java.nio.ByteBuffer

/** Glide's ByteBufferUtil under another name: [writeToFile] is toFile. */
object ByteBuffers {
    @JvmStatic
    fun writeToFile(buffer: ByteBuffer, file: File) = ByteBufferUtil.toFile(buffer, file)
}
