package androidx.camera.camera2.internal

/** An obfuscated holder whose one reference [n] is cleared when it is done with. */
class D_2 {
    @JvmField
    var n: Any? = null
}
