package bk

import java.security.cert.Certificate
import okhttp3.Handshake
import okhttp3.internal.connection.RealConnection

/** okhttp's RealConnection under its R8 name: [e] its handshake; Handshake's [a] peerCertificates. */
typealias l_2 = RealConnection

val l_2.e: Handshake?
    get() = handshake()

fun Handshake.a(): List<Certificate> = peerCertificates
