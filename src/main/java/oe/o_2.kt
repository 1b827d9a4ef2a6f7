package oe

/** kotlin.collections' CollectionsKt under its obfuscated name (the members SwitchSupplier and app.ui.MultiLambda call). */
object o_2 {
    fun <T> j0(list: List<T>): T? = list.firstOrNull()

    fun <T> q0(list: List<T>): T? = list.lastOrNull()

    fun <T> M0(iterable: Iterable<T>): List<T> = iterable.toList()
}
