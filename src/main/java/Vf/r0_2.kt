package Vf

import java.util.concurrent.CancellationException

/** kotlinx.coroutines' Job under its obfuscated name: [h] is cancel. */
typealias r0_2 = kotlinx.coroutines.Job

fun r0_2.h(cause: CancellationException?) = cancel(cause)
