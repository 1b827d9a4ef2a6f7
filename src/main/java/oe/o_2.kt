package oe

/** kotlin.collections' CollectionsKt under its obfuscated name (the members SwitchSupplier calls). */
object o_2 {
    fun <T> j0(list: List<T>): T? = list.firstOrNull()

    fun <T> q0(list: List<T>): T? = list.lastOrNull()
}
