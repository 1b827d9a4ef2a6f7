package com.bumptech.glide

import java.io.InputStream

/** R8-merged helpers: [F] is kotlin.io's InputStream.readBytes. */
object d_2 {
    @JvmStatic
    fun F(stream: InputStream): ByteArray = stream.readBytes()
}
