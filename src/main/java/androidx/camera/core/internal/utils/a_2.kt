package androidx.camera.core.internal.utils

/** CameraX's ImageUtil under its obfuscated name: [b] is isJpegFormats. */
object a_2 {
    @JvmStatic
    fun b(format: Int) = ImageUtil.isJpegFormats(format)
}
