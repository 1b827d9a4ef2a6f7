/*
 * Provides a single class for many unrelated callback interfaces, with an integer variant that
 * chooses how some of them behave. Only apply and createContainer read the variant: apply
 * processes a captured image only for variant 20 and returns any other input unchanged, and
 * createContainer picks a collection type by variant. The other overrides either do a fixed small
 * job or throw UnsupportedOperationException. The companion functions do not depend on any
 * instance: they build a line Path, build a logging Bundle and collect crash reports for upload.
 */
package app.chat.message

import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.support.v4.media.session.b_2
import android.util.Log
import android.util.Size

import androidx.camera.core.ImageCaptureException
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk

import auth.AuthLoggerState
import bytes.ByteBuffers
import cache.CacheStore
import capture.CaptureInput
import check.Checks
import codec.CacheKey
import codec.CodecOptions
import codec.ResourceWriter
import collections.CollectionUtils2
import com.bumptech.glide.load.EncodeStrategy
import com.starlightideas.close.persistence.CloseDatabase_Impl
import crashreport.CrashReportFilter
import crashupload.ReportComparator
import crashupload.UploadCallback
import diskcache.EntryWriter
import exif.ExifReader
import extractor.OutputSink
import extractor.SeekIndex
import extractor.TrackSink
import function.Mapper
import gif.GifImageDrawable
import imageproxy.ProcessedImage
import imaging.ExifData
import imaging.RotationMath
import lifecycle.FallbackTagBundle
import lifecycle.LifecycleCallback
import lifecycle.LifecycleHost
import lifecycle.ListenerLifecycle
import metadata.CaptureResultInfo
import platform.FeatureGate
import quirk.QuirkRegistry
import range.ChatMessageGroupSyncHandler
import reflection.InstanceFactory
import reports.CrashReportLoader
import statement.EntityDeleter
import statement.EntityInserter
import typeface.TypefaceFactory
import typeface.Weight
import video.ByteBufferDataSource
import video.MediaSourceInitializer

import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.util.TreeMap
import java.util.TreeSet

import org.json.JSONArray

class GenericAdapter(val variant: Int) :
    InstanceFactory,
    TypefaceFactory,
    MediaSourceInitializer,
    CacheStore,
    ResourceWriter,
    OutputSink,
    Mapper,
    ListenerLifecycle,
    LifecycleHost {
    /**
     * The array and animator are not read, and the variant is fixed at 8.
     */
    constructor(ints: IntArray, animator: ValueAnimator) : this(8)
    /**
     * Sets variant 0 and, for each new instance, constructs an inserter, a deleter and an
     * AdapterStatement bound to the given database.
     */
    constructor(impl: CloseDatabase_Impl) : this(0) {
        EntityInserter(this, impl, 15)
        EntityDeleter(impl, 28)
        AdapterStatement(this, impl, 2)
    }

    /**
     * For variant 20, reads EXIF data when the format test passes, then returns a ProcessedImage
     * that is either rotated to match that EXIF data or keeps the buffer's own geometry.
     */
    override fun apply(o1: Any?): Any? {
        if (variant != 20) return o1
        val imageProxy = o1 as CaptureInput
        val image = imageProxy.image
        val imageInfo = imageProxy.settings
        var exif: ExifData? = null
        if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            exif =
                try {
                    val buffer = image.planes[0].buffer
                    // Rewinds first so that the copy covers the whole buffer from position zero.
                    buffer.rewind()
                    val bytes = ByteArray(buffer.capacity())
                    buffer.get(bytes)
                    val parsedExif = ExifData(ExifReader(ByteArrayInputStream(bytes)))
                    // Rewinds again after the copy so that later readers of plane 0 also start at
                    // the beginning.
                    image.planes[0].buffer.rewind()
                    parsedExif
                } catch (e: IOException) {
                    // A parse failure is reported as a capture file I/O error, and the IOException
                    // is kept as the cause.
                    throw ImageCaptureException(androidx.camera.core.ImageCapture.ERROR_FILE_IO, "Failed to extract EXIF data.", e)
                }
        }

        val rotationOptionQuirk =
            QuirkRegistry.instance.find(ImageCaptureRotationOptionQuirk::class.java)

        // When the rotation quirk is registered, no rotated result is built here and control falls
        // through to the unrotated path below.
        if (rotationOptionQuirk != null) {
            androidx.camera.core.impl.F_2.i
        } else if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            // We need the exif data to compute the rotation degrees for jpeg images.
            Checks.checkNotNull(exif, "JPEG image must have exif.")
            val imageSize = Size(image.width, image.height)
            val exifRotationDegrees =
                imageInfo.rotationDegrees - exif!!.rotation()
            val boolean = RotationMath.isSideways(RotationMath.normalize(exifRotationDegrees))
            // When the normalized rotation is reported as sideways, width and height swap, so a
            // 640x480 buffer reports 480x640.
            val rotatedSize = if (boolean) Size(imageSize.height, imageSize.width) else imageSize

            // Updates the source crop rectangle of the ImageProxy.
            val flipMatrix =
                RotationMath.rectToRect(
                    RectF(0f, 0f, imageSize.width.toFloat(), imageSize.height.toFloat()),
                    RectF(0f, 0f, rotatedSize.width.toFloat(), rotatedSize.height.toFloat()),
                    exifRotationDegrees,
                    false
                )
            val cropRect = RectF(imageInfo.cropRect)
            flipMatrix.mapRect(cropRect)
            // The mapping can leave left greater than right or top greater than bottom, and sort
            // restores that order before the rectangle is rounded to whole pixels.
            cropRect.sort()
            val flippedCropRect = Rect()
            cropRect.round(flippedCropRect)

            val matrix = Matrix(imageInfo.sensorToBufferTransform)
            // Applies the flip after the sensor-to-buffer transform, so sensor coordinates end up
            // in the rotated buffer's space.
            matrix.postConcat(flipMatrix)

            return ProcessedImage(
                image,
                exif,
                image.format,
                rotatedSize,
                flippedCropRect,
                exif.rotation(),
                matrix,
                if (image.imageInfo is CaptureResultInfo)
                    (image.imageInfo as CaptureResultInfo).tagBundle
                else FallbackTagBundle(12)
            )
        }

        // From here on the result keeps the settings' crop, rotation and transform and the
        // buffer's own size.
        val cropRect = imageInfo.cropRect
        val rotationDegrees2 = imageInfo.rotationDegrees
        val sensorToBufferTransform = imageInfo.sensorToBufferTransform
        val tagBundle =
            if (image.imageInfo is CaptureResultInfo)
                (image.imageInfo as CaptureResultInfo).tagBundle
            else FallbackTagBundle(12)
        val imageWidth = image.width
        val imageHeight = image.height
        val originalSize = Size(
            imageWidth,
            imageHeight,
        )
        // Reached for such formats only when the quirk branch was taken, and the EXIF data read
        // above is still required.
        if (androidx.camera.core.internal.utils.a_2.b(image.format)) {
            Checks.checkNotNull(exif, "JPEG image must have Exif.")
        }
        return ProcessedImage(
            image,
            exif,
            image.format,
            originalSize,
            cropRect,
            rotationDegrees2,
            sensorToBufferTransform,
            tagBundle
        )
    }


    override fun onComplete(callback: LifecycleCallback) {
    }

    /**
     * Calls onStart at once, with no deferral.
     */
    override fun start(callback: LifecycleCallback) {
                callback.onStart()
    }

    override fun notSupported() {
                throw UnsupportedOperationException()
            }

    override fun onSourceSet(index: SeekIndex) {
                throw UnsupportedOperationException()
            }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o1: Any?) {
                // The argument must be a ByteBuffer; any other type throws ClassCastException when
                // it is cast.
                retriever.setDataSource(ByteBufferDataSource(o1 as ByteBuffer))
            }

    override fun setExtractorSource(extractor: MediaExtractor, o1: Any?) {
                extractor.setDataSource(ByteBufferDataSource(o1 as ByteBuffer))
            }

    override fun createChannel(width: Int, height: Int): TrackSink {
                throw UnsupportedOperationException()
            }

    /**
     * No cache file is ever offered, and handle below writes nothing.
     */
    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    override fun handle(key: CacheKey, writer: EntryWriter) {
    }

    override fun getEncodeStrategy(options: CodecOptions): EncodeStrategy {
        return EncodeStrategy.SOURCE
    }

    override fun createContainer(): Any {
        // Variant 15 gives a TreeSet, 16 gives an ArrayList, and every other value gives a
        // TreeMap; the sorted ones order by natural ordering, so they need Comparable elements or
        // keys.
        return when (variant) {
            15 -> TreeSet<Any>()
            16 -> ArrayList<Any>()
            else -> TreeMap<Any, Any>()
        }
    }

    override fun createTypeface(weight: Weight?, i: Int): Typeface? {
        // Only this pairing returns the shared default typeface; with any other pairing, a null
        // weight throws at the !! below.
        if (i == 0 && weight == Weight.DEFAULT) {
            return Typeface.DEFAULT
        }

        // Counts as bold when the weight compares at or above BOLD_MIN.
        val bold: Boolean = weight!!.compareWeight(Weight.BOLD_MIN) >= 0
        // Only i equal to 1 asks for italic; any other value, including 2, counts as upright.
        val italic = if (i == 1) 1 else 0
        var style = Typeface.NORMAL
        // Style 3 is Typeface.BOLD_ITALIC and 2 is Typeface.ITALIC, so with i equal to 1 and a
        // bold weight the result is bold italic.
        if (italic != 0 && bold) {
            style = 3
        } else if (bold) {
            style = Typeface.BOLD
        } else if (italic != 0) {
            style = 2
        }
        return Typeface
            .defaultFromStyle(style)
    }

    override fun writeGifFile(resource: Any, file: File, options: CodecOptions): Boolean {
        // The resource must wrap a GifImageDrawable; its raw buffer is written as is, without
        // being encoded again.
        val drawable = (resource as com.bumptech.glide.load.engine.y_2).get() as GifImageDrawable
        try {
            ByteBuffers.writeToFile(drawable.buffer, file)
            return true
        } catch (e: IOException) {
            // A failed write only logs, and only if warnings are loggable for that tag, and then
            // reports false.
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return false
    }

    /**
     * Returns 1.0 for any width and height.
     */
    fun getAspect(width: Float, height: Float): Float = 1.0f

    companion object {
        @JvmStatic
        fun GoStand_getBase_linePath(x1: Float, y1: Float, x2: Float, y2: Float): Path {
            val linePath = Path()
            linePath.moveTo(x1.toFloat(), y1.toFloat())
            linePath.lineTo(x2.toFloat(), y2.toFloat())
            return linePath
        }

        @JvmStatic
        fun buildAuthLogBundle(authLoggerId: String): Bundle {
            // Records the current time and the id, and sets the remaining fields to empty strings.
            return Bundle().apply {
                AuthLoggerState.code
                putLong("1_timestamp_ms", System.currentTimeMillis())
                putString("0_auth_logger_id", authLoggerId)
                putString("3_method", "")
                putString("2_result", "")
                putString("5_error_message", "")
                putString("4_error_code", "")
                putString("6_extras", "")
            }
        }

        @JvmStatic
        fun uploadCrashReports() {
    // When the gate is blocked, nothing is read or sent.
    if (FeatureGate.isBlocked())
        return

    val dir = b_2.a0();
    // A null directory, or a listing that returns null, counts as having no crash files.
    val filenames = if (dir == null)
        arrayOf<File>()
    else
        dir.listFiles(CrashReportFilter(0)) ?: arrayOf()

    val reports = filenames.map { filename -> CrashReportLoader.load(filename) }
    val reportsToUpload = reports.filter { it.isValid }
    // Drops invalid reports first, then sorts a copy of the rest with the comparator.
    val sortedReportsToUpload = CollectionUtils2.sortedCopy(reportsToUpload, ReportComparator(1))

    val maxCrashesToUpload = 5
    // At most five reports go into the upload array: with 8 valid reports 5 are sent, and with 3,
    // all 3.
    val total = Math.min(sortedReportsToUpload.size, maxCrashesToUpload)
    val arr = JSONArray()
    for (i in ChatMessageGroupSyncHandler.span(0, total))
        arr.put(sortedReportsToUpload[i])

    // The callback receives the whole sorted list, including reports beyond the five put in the
    // array.
    val callback = UploadCallback(sortedReportsToUpload, 1)
    b_2.m0("crash_reports", arr, callback)
}
    }
}
