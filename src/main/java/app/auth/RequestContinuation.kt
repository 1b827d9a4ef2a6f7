/*
 * Runs one of twelve suspend operations chosen by caseIndex, each casting the untyped first,
 * second and third fields to the types that case expects. The secondary constructors put their
 * arguments into the slots their case reads. Most network cases call the holder's api, then store
 * the result locally before returning the response; cases 0, 9, 10 and all other indexes return
 * Unit. If caseIndex does not match the stored values, the first cast fails with
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.auth

import androidx.compose.material.AnchoredDraggableState
import androidx.compose.material.AnchoredDragScope
import androidx.compose.material.DraggableAnchors
import app.data.local.entity.AnonymousSettingsEntity
import app.data.repository.ContentRepository
import app.data.repository.EventSettingsRepository
import app.data.repository.NetworkClient
import app.data.repository.ProfileRepository
import app.data.repository.RankingRepository
import app.options.WorkOptions
import app.prefs.PreferenceStore
import app.request.WorkRequest
import app.session.SessionInfo
import app.editor.AdjustTimelineAction
import app.tracking.EventSender
import app.work.WorkHost
import app.work.runWork
import nu.veldezo.event_core.data.model.EventSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Suspend block shared by several requests; [caseIndex] selects which one runs
 * and how [first], [second] and [third] are read.
 */
class RequestContinuation(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val caseIndex: Int
) : suspend () -> Any? {

    /**
     * Puts the repository in third, where case 2 reads it; first and second stay null.
     */
    constructor(repository: ContentRepository) : this(null, null, repository, 2)

    /**
     * Leaves first null, so it only fits cases that read just second and third (3 to 8).
     */
    constructor(second: Any?, third: Any?, caseIndex: Int) : this(null, second, third, caseIndex)

    /**
     * The argument order is swapped: the first argument goes to third and the query goes to
     * second, which matches cases 3 and 6.
     */
    constructor(third: Any?, query: String, caseIndex: Int) : this(null, query, third, caseIndex)

    /**
     * The service goes to first and the bytes to third, the slots case 1 reads; null data is
     * allowed.
     */
    constructor(data: ByteArray?, service: AuthService) : this(service, null, data, 1)

    override suspend fun invoke(): Any? {
        // Every branch returns directly, and any index outside 0 to 10, including a negative one,
        // falls to the material3 branch.
        when (this.caseIndex) {
            0 -> {
                val service = first as AuthService
                val token = second as String
                val refreshToken = third as String
                // The logout result is dropped, and Unit is returned; a failing call propagates
                // out of invoke.
                service.api.logout(
                    mapOf(
                        "token" to token,
                        "refresh_token" to refreshToken
                    )
                )
                return Unit
            }
            1 -> {
                val service = first as AuthService
                val data = third as ByteArray?
                val response = if (data == null) {
                    service.api.updateUserEnveloped(mapOf("avatar_base64" to ""))
                } else {
                    service.api.updateAvatar(data.toRequestBody("image/*".toMediaType()))
                }
                // The body may be null, so the user is saved only when it is present, while the
                // whole response is returned either way.
                val user = response.body()
                if (user != null) {
                    service.saveUser(user)
                }
                return response
            }
            2 -> {
                val repository = third as ContentRepository
                val response = repository.api.getShows(1)
                repository.storeItems(response.data)

                // A missing pagination or total counts as 1: total null or 1 gives true, total 3
                // gives false.
                val isSingleEvent = (response.pagination?.total ?: 1) == 1
                val editor = PreferenceStore.defaultPreferences.edit()
                AdjustTimelineAction.put(editor, Pair("is_single_event", isSingleEvent))
                editor.apply()
                return response
            }
            3 -> {
                val client = third as NetworkClient
                val query = second as String
                val response = client.api.search(query)
                NetworkClient.store(client, response.data)
                return response
            }
            4 -> {
                val repository2 = third as ProfileRepository
                val imageData = second as ByteArray
                val imageBody = imageData.toRequestBody("image/*".toMediaType())
                // Without a session the photo goes to the endpoint that takes no user id; with
                // one, the current user's id is sent.
                val profile = if (!SessionInfo.isLoggedIn()) {
                    repository2.api.uploadPhoto(imageBody)
                } else {
                    repository2.api.uploadPhotoFor(imageBody, SessionInfo.currentUserId())
                }
                repository2.saveProfile(profile, true)
                return profile
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val params = third as Map<String, Any?>
                val repository2 = second as ProfileRepository
                val profile = if (!SessionInfo.isLoggedIn()) {
                    repository2.api.updateProfile(params)
                } else {
                    repository2.api.updateProfileFor(params, SessionInfo.currentUserId())
                }
                repository2.saveProfile(profile, true)
                return profile
            }
            6 -> {
                val repository3 = third as RankingRepository
                // second holds the string for the rankings request; the returned data is then
                // passed with participantDao to EventSender.sendParticipants.
                val response = repository3.api.fetchRankings(second as String)
                EventSender.sendParticipants(repository3.participantDao, response.data)
                return response
            }
            7 -> {
                val repository4 = second as EventSettingsRepository
                val response = repository4.api.saveSettings(third as EventSettings, SessionInfo.getEventId())
                // The returned settings are stored locally under the same event id that was sent
                // with the request.
                repository4.anonymousSettingsDao.insert(AnonymousSettingsEntity(SessionInfo.getEventId(), response))
                return response
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val params2 = third as Map<String, Any?>
                val repository4 = second as EventSettingsRepository
                // Unlike case 7, the request map is sent to fetch settings instead of sending
                // settings, but the response is stored the same way.
                val response = repository4.api.getSettings(params2, SessionInfo.getEventId())
                repository4.anonymousSettingsDao.insert(AnonymousSettingsEntity(SessionInfo.getEventId(), response))
                return response
            }
            9 -> {
                // All three slots are read here, so this case needs the primary constructor,
                // because the others leave first null.
                val host = first as WorkHost
                val request = second as WorkRequest
                val options = third as WorkOptions
                // Any value from runWork is dropped, and invoke returns Unit.
                runWork(host, request, options, 2)
                return Unit
            }
            10 -> {
                // material's anchored drag to a target (its drag target set, the block restarted on new anchors).
                @Suppress("UNCHECKED_CAST")
                val store = first as AnchoredDraggableState<Any?>
                store.anchoredDrag(second, block = third as suspend AnchoredDragScope.(DraggableAnchors<Any?>, Any?) -> Unit)
                return Unit
            }
            else -> {
                // The same in material3 (its internal AnchoredDraggableState).
                @Suppress("UNCHECKED_CAST")
                val store2 = first as androidx.compose.material3.internal.AnchoredDraggableState<Any?>
                store2.anchoredDrag(second, block = third as suspend androidx.compose.material3.internal.AnchoredDragScope.(androidx.compose.material3.internal.DraggableAnchors<Any?>, Any?) -> Unit)
                return Unit
            }
        }
    }
}
