package bindings

/** Callbacks run on a fragment's binding when its view goes; [kind] 5: nothing to release. */
class BindingCallbacks(val kind: Int) : (Any?) -> Unit {
    override fun invoke(binding: Any?) {}
}
