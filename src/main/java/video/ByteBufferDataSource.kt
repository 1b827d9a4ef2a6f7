/*
 * Serves media bytes held in memory: each read moves the buffer's own position to the requested
 * offset, so reads share that position.
 */
package video

import android.media.MediaDataSource
import java.nio.ByteBuffer

/** A media data source reading from [buffer]: -1 past its end. */
class ByteBufferDataSource(private val buffer: ByteBuffer) : MediaDataSource() {
    override fun readAt(position: Long, bytes: ByteArray, offset: Int, size: Int): Int {
        if (position >= buffer.limit()) return -1
        buffer.position(position.toInt())
        // Reads that run past the end come back short: with limit 100, position 90 and size 32,
        // count is 10.
        val count = minOf(size, buffer.remaining())
        buffer.get(bytes, offset, count)
        return count
    }

    override fun getSize() = buffer.limit().toLong()

    override fun close() {}
}
