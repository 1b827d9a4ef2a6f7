package callables

import kotlin.jvm.internal.FunctionReferenceImpl
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import subscribe.TracxPlusSubscribeViewModel

/**
 * The app's bound references to functions of no argument (Kotlin's FunctionReferenceImpl), merged: [kind] picks the
 * function called on the receiver.
 */
class NullaryFunctionReference(
    arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int, private val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            8 -> (receiver as TracxPlusSubscribeViewModel).buyProduct()
            9 -> (receiver as TracxPlusSubscribeViewModel).onGetTracxPlusClicked()
            else -> (receiver as TracxPlusSubscribeFragment).navigateToTracxPlusLearnMore()
        }
        return Unit
    }
}
