// Stand-in: Play services' Preconditions under its obfuscated name (not on Maven Central): [h] is checkNotEmpty.
package M8

object A_2 {
    @JvmStatic
    fun h(value: String?): String {
        require(!value.isNullOrEmpty()) { "Given String is empty or null" }
        return value
    }
}
