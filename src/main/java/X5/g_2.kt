package X5

import com.canhub.cropper.CropImageOptions

/** The image cropper's CropImageOptions under its renamed form: each member hands on to [options]. */
class g_2 {
    val options = CropImageOptions()

    var R: Boolean
        get() = options.allowRotation
        set(value) { options.allowRotation = value }
    var P: Boolean
        get() = options.allowFlipping
        set(value) { options.allowFlipping = value }
    var Q: Boolean
        get() = options.allowCounterRotation
        set(value) { options.allowCounterRotation = value }
    var n: Int
        get() = options.aspectRatioX
        set(value) { options.aspectRatioX = value }
    var o: Int
        get() = options.aspectRatioY
        set(value) { options.aspectRatioY = value }
    var m: Boolean
        get() = options.fixAspectRatio
        set(value) { options.fixAspectRatio = value }
    var I: Int
        get() = options.outputCompressQuality
        set(value) { options.outputCompressQuality = value }

    /** Checks the options: the cropper checks them when they are built, so a copy runs its checks. */
    fun b() {
        options.copy()
    }
}
