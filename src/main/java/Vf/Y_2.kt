package Vf

import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope

/** kotlinx.coroutines' GlobalScope under its obfuscated name. */
@OptIn(DelicateCoroutinesApi::class)
object Y_2 {
    @JvmField
    val a: GlobalScope = GlobalScope
}
