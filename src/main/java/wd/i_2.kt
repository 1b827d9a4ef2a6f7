package wd

import io.ktor.http.HttpHeaders

/** ktor client's DATE_HEADERS (private in io.ktor.client.engine.UtilsKt; the same names): headers sent once per value. */
object i_2 {
    val a: Set<String> = setOf(HttpHeaders.Date, HttpHeaders.Expires, HttpHeaders.LastModified, HttpHeaders.IfModifiedSince, HttpHeaders.IfUnmodifiedSince)
}
