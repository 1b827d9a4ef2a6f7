package androidx.camera.core.impl

/** CameraX's CaptureConfig under its obfuscated name: [i] is OPTION_ROTATION. */
object F_2 {
    @JvmField
    val i: Config.Option<Int> = CaptureConfig.OPTION_ROTATION
}
