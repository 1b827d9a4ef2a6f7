/*
 * Decodes an image source on API 28 and later with ImageDecoder, then adapts animated results to
 * the request options. decode opens the source and uses either a direct ImageDecoder source or one
 * built from a fully buffered direct ByteBuffer. It forces software allocation. wrapDrawable then
 * gives an AnimatedImageDrawable its repeat count and callbacks and wraps it in a ScaleDrawable,
 * while still images pass through unchanged.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(coil3.annotation.InternalCoilApi::class)

package imagedecode

import android.graphics.ImageDecoder
import android.graphics.drawable.Animatable2
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi
import androidx.camera.core.c_2
import decode.DecodeResult
import decode.Decoder
import decode.ImageSource
import coil3.decode.toImageDecoderSourceOrNull
import drawable.ScaleDrawable
import coil3.asImage
import coil3.getExtra
import java.nio.ByteBuffer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withContext
import request.Options

/**
 * A [Decoder] that uses [ImageDecoder] to decode [ImageSource]s to [Drawable]s.
 */
@RequiresApi(28)
class DrawableDecoder(
    val source: ImageSource,
    val options: Options,
    val hardwareFlag: Boolean,
) : Decoder {

    override suspend fun decode(): DecodeResult {
        var isSampled = false
        // runInterruptible runs in the current context and lets coroutine cancellation interrupt
        // the blocking decode.
        val drawable = runInterruptible {
            c_2.B(source, hardwareFlag).use { imageSource ->
                // Fall back to reading the whole source into a direct buffer.
                val decoderSource = imageSource.toImageDecoderSourceOrNull(options, true)
                    ?: ImageDecoder.createSource(
                        imageSource.source().use { bufferedSource ->
                            bufferedSource.request(Long.MAX_VALUE)
                            // After request(Long.MAX_VALUE) the buffer holds the whole source, so
                            // a 2048-byte file gives a 2048-byte direct buffer.
                            val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                            while (!bufferedSource.buffer.exhausted()) {
                                bufferedSource.buffer.read(buffer)
                            }
                            // flip sets the limit to the bytes written and the position to 0, so
                            // ImageDecoder reads from the start.
                            buffer.flip()
                            buffer
                        }
                    )
                // Software allocation keeps decoded bitmaps out of hardware memory; the image info
                // and source arguments are ignored.
                ImageDecoder.decodeDrawable(decoderSource) { decoder, _, _ ->
                    decoder.allocator = ImageDecoder.ALLOCATOR_SOFTWARE
                    isSampled = false
                }
            }
        }
        // Wrapping may switch to the main dispatcher, so it runs after runInterruptible has
        // finished.
        val wrappedDrawable = wrapDrawable(drawable)
        return DecodeResult(wrappedDrawable.asImage(), isSampled)
    }

    suspend fun wrapDrawable(baseDrawable: Drawable): Drawable {
        // Non-animated drawables are returned without the ScaleDrawable wrapper.
        if (baseDrawable !is AnimatedImageDrawable) {
            return baseDrawable
        }

        // -2 means the repeat count is left as the image defines it.
        if (options.getExtra(repeatCountKey) != -2) {
            baseDrawable.repeatCount = options.getExtra(repeatCountKey)
        }

        // Forward the lifecycle callbacks to the AnimatedImageDrawable.
        val onStart = options.getExtra(animationStartCallbackKey)
        val onEnd = options.getExtra(animationEndCallbackKey)

        if (onStart != null || onEnd != null) {
            // Registration runs on the main thread, and Main.immediate skips a dispatch when
            // already there.
            withContext(Dispatchers.Main.immediate) {
                baseDrawable.registerAnimationCallback(object : Animatable2.AnimationCallback() {
                    override fun onAnimationStart(drawable: Drawable) {
                        onStart?.invoke()
                    }

                    override fun onAnimationEnd(drawable: Drawable) {
                        onEnd?.invoke()
                    }
                })
            }
        }

        // Only animated drawables reach this wrapper, scaled by options.scale.
        return ScaleDrawable(baseDrawable, options.scale)
    }
}
