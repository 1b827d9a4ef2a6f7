package references

import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.data.model.TracxPlusPurchaseOption
import subscribe.TracxPlusSubscribeViewModel

/**
 * The app's bound references to functions of one argument (Kotlin's FunctionReferenceImpl), merged: [kind] picks the
 * function called on the receiver.
 */
class UnaryFunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    override fun invoke(argument: Any?): Any? {
        when (kind) {
            24 -> (receiver as TracxPlusSubscribeViewModel).onPurchaseOptionSelected(argument as TracxPlusPurchaseOption)
            else -> (receiver as TracxPlusSubscribeViewModel).togglePurchaseOptionsBottomSheetVisibility(argument as Boolean)
        }
        return Unit
    }
}
