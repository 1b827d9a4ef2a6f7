package Vf

/** kotlinx.coroutines' Deferred under its obfuscated name. */
typealias F_2 = kotlinx.coroutines.Deferred<Any?>
