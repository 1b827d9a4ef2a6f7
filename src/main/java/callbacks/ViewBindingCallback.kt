package callbacks

/** The view-binding delegate's onViewDestroyed callback (merged lambdas; kind 5 does nothing). */
class ViewBindingCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) = Unit
}
