/*
 * Holds view model creation values in a map keyed by typed keys; equality, hashing and text all
 * come from that map, and the internal constructor limits subclasses to this module.
 */
package viewmodel.extras

abstract class CreationExtras internal constructor() {
    internal val extras = mutableMapOf<Key<*>, Any?>()

    /**
     * Key for the elements of [CreationExtras]
     */
    interface Key<T>

    final override fun equals(other: Any?): Boolean {
        return (other is CreationExtras) && (extras == other.extras)
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }

    /**
     * An empty [CreationExtras].
     */
    object Empty : CreationExtras()
}
