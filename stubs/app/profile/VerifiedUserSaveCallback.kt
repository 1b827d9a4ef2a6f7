package app.profile

import app.callbacks.VerificationCallback
import app.chat.UserProfile
import com.starlightideas.close.model.transfer.VerifiedUser

/** Stand-in for the Close chat SDK's callback run once a verified user's profile is saved (kind 9): hands the user on. */
class VerifiedUserSaveCallback(
    val verifiedUser: VerifiedUser,
    val callback: VerificationCallback,
    val profile: UserProfile,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = callback.onVerified(verifiedUser)
}
