package image

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * A remembered value and the saver that turns it into what the saved state keeps (runtime-saveable's holder,
 * private there); [value] stays null until the value is set.
 */
class ImageRequest<Original, Saveable : Any>(val store: Store<Original, Saveable>, var value: Original?) : SaverScope {
    override fun canBeSaved(value: Any): Boolean = true

    /** The saver, resolving a value to its saved form. */
    class Store<Original, Saveable : Any>(private val saver: Saver<Original, Saveable>) {
        @Suppress("UNCHECKED_CAST")
        fun resolve(scope: SaverScope, value: Any): Saveable? = with(saver) { scope.save(value as Original) }
    }
}
