package producers

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** viewModels()' owner producers (R8-merged): kind 21 the fragment itself, kind 22 the owner its producer gives. */
class LazyOwnerInitializer(private val kind: Int, private val source: Any) : () -> ViewModelStoreOwner {
    /** Over an owner producer (the owner it gives). */
    constructor(kind: Int, producer: () -> ViewModelStoreOwner) : this(kind, producer as Any)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ViewModelStoreOwner = when (kind) {
        21 -> source as Fragment
        else -> (source as () -> ViewModelStoreOwner)()
    }
}
