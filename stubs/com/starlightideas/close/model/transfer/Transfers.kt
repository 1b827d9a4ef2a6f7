package com.starlightideas.close.model.transfer

import java.util.Date

/** Stand-in for the Close chat SDK's transfer objects (not served): the user's home space, as the chat server sends it. */
class HomeSpace

/** The chat user as the chat server sends it. */
class AppUserTransfer(
    val id: Long?,
    val nickname: String?,
    val dateOfBirth: Date?,
    val countryCode: String?,
    val phoneNumberCountryCode: String?,
    val phoneNumber: String?,
    val publicId: String?,
)

/** A verified sign-in: the user and the API token it gives. */
class VerifiedUser(val appUser: AppUserTransfer, val apiToken: String?)
