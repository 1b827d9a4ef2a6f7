package Vf

/** kotlinx.coroutines' CoroutineScope under its obfuscated name. */
typealias z_2 = kotlinx.coroutines.CoroutineScope
