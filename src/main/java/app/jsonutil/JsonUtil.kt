package app.jsonutil

import com.squareup.moshi.internal.Util

/** Moshi's internal Util under its renamed name; EMPTY_ANNOTATIONS is Moshi 1.15's NO_ANNOTATIONS. */
object JsonUtil {
    val EMPTY_ANNOTATIONS: Set<Annotation> = Util.NO_ANNOTATIONS
}
