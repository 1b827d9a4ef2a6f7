package app.callbacks

import com.starlightideas.close.model.transfer.HomeSpace
import com.starlightideas.close.model.transfer.VerifiedUser

/** Stand-in for the Close chat SDK's callback given the user's home space once it is kept (not served). */
fun interface HomeSpaceCallback {
    fun onHomeSpace(homeSpace: HomeSpace)
}

/** Stand-in for the Close chat SDK's callback given the verified user once its profile is saved. */
fun interface VerificationCallback {
    fun onVerified(user: VerifiedUser)
}
