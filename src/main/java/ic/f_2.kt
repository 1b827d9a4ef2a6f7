package ic

/** Moshi's Util under its obfuscated name: [a] is NO_ANNOTATIONS, the empty qualifier set. */
object f_2 {
    @JvmField
    val a: Set<Annotation> = com.squareup.moshi.internal.Util.NO_ANNOTATIONS
}
