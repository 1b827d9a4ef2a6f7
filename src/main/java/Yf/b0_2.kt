package Yf

/** kotlinx.coroutines' StateFlow under its obfuscated name. */
typealias b0_2 = kotlinx.coroutines.flow.StateFlow<*>
