package oe

/** kotlin.collections' EmptyList under its obfuscated name: [a] is its instance. */
object v_2 {
    @JvmField val a: List<Nothing> = emptyList()
}
