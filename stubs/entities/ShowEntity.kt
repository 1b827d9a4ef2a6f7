package entities

import java.util.Date

/** Stand-in for the Close chat SDK's show row (table show; the SDK is not served): the fields its DAOs read and write. */
data class ShowEntity(
    val id: Long,
    val publisherId: Long,
    val name: String?,
    val eventType: String?,
    val chatNickname: String?,
    val startDateTime: Date?,
    val endDateTime: Date?,
    val displayStartDateTime: Boolean,
    val venue: String?,
    val optInText: String?,
    val optOutText: String?,
    val useServerSms: Boolean,
    val smsInvitationMessage: String?,
    val chatMessageBackgroundColor: String?,
    val chatMessageTextColor: String?,
    val inviteFriendsEnabled: Boolean,
    val publicId: String?,
)
