package app.chat

import app.profile.VerifiedUserSaveCallback
import com.starlightideas.close.model.transfer.HomeSpace
import java.util.Date

/**
 * Stand-in for the Close chat SDK's page state holder (not served): holds the signed-in chat user and takes its
 * updates (the user, or the error that replaced it), the user's home space and the saved user profile.
 */
class PageStateHolder {
    var currentUser: PageUser? = null
    var error: Throwable? = null
    var homeSpace: HomeSpace? = null
    var userProfile: UserProfile? = null

    fun update(user: PageUser?, error: Throwable?) {
        currentUser = user
        this.error = error
    }

    /** Keeps [profile] as the user's profile, then runs [onSaved]. */
    fun saveUserProfile(profile: UserProfile, onSaved: VerifiedUserSaveCallback) {
        userProfile = profile
        onSaved()
    }
}

/** Stand-in for the chat SDK's page user: pending while its sign-in is not yet confirmed. */
class PageUser(var pending: Boolean)

/** Stand-in for the chat SDK's user profile: its fields, and whether one was changed since it was made. */
class UserProfile {
    var id: Long? = null
    var nickname: String? = null
    var dateOfBirth: Date? = null
    var countryCode: String? = null
    var phoneNumberCountryCode: String? = null
    var phoneNumber: String? = null
    var publicId: String? = null
    var apiToken: String? = null
    var changed = false
        private set

    /** Called before a field is set from [old] to [new]. */
    fun notifyChange(old: Any?, new: Any?) {
        if (old != new) changed = true
    }
}
