package Vf

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers under its obfuscated name: [a] Default. */
object K_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
