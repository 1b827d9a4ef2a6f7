// Stand-in: Firebase Analytics' consent settings (not on Maven Central); [i] tells whether a type is granted.
package com.google.android.gms.measurement.internal

class w0_2(private val denied: Set<zzjk>) {
    fun i(type: zzjk) = type !in denied

    companion object {
        /** Reads a consent string: "G1", then one character per [zzjk] type, '0' denied; [source] is its origin. */
        @JvmStatic
        fun c(source: Int, consent: String?) =
            w0_2(zzjk.entries.filterIndexed { index, _ -> consent?.getOrNull(index + 2) == '0' }.toSet())
    }
}
