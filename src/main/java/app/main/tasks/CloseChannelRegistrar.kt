/*
 * Collects flow values for a startup view model and routes each by type: 0 treats the value as a
 * nullable profile and registers channel properties, and other types cast it to a list for the
 * live tracking repository. registerProperties looks up the selected event and stops when the
 * event has no channel key. Otherwise it sends the profile id, the lowercased role and the race
 * name to the channel SDK, and logs on success.
 */
package app.main.tasks

import com.thecloseapp.close.channel.sdk.CloseChannelController
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import nu.veldezo.event_core.data.model.Profile
import app.prefs.PreferenceStore

public class CloseChannelRegistrar(private val viewModel: StartupViewModel, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (this.type) {
            0 -> registerProperties(value as Profile?)
            else -> {
                @Suppress("UNCHECKED_CAST")
                viewModel.gpsLiveTrackingRepository.update(value as List<Nothing>)
            }
        }
    }

    public suspend fun registerProperties(profile: Profile?): Unit {
        // When no event id is stored, -1L is looked up instead.
        val event = viewModel.eventRepository.getEvent(PreferenceStore.getSelectedEventId() ?: -1L)
        val eventSubscription = event?.closeChannelKey
        if (eventSubscription == null) {
            return
        }
        val close = CloseChannelController.getInstance(viewModel.application)
        val profileId = profile?.id?.toString() ?: ""
        val eventSettings = profile?.eventSettings
        val profileRole = eventSettings?.role ?: PreferenceStore.getSelectedRole()
        // The role falls back from the profile's event settings to the stored role, then to
        // "PARTICIPANT". For example, a null profile with no stored role sends "participant" after
        // lowercasing.
        val role: String = profileRole?.name ?: "PARTICIPANT"
        val raceName = profile?.participant?.race?.name ?: ""
        val channelPropertyCallback = ub.a_2(20)
        vl.a_2.a.c("Close Channel SDK register properties: Role -> $role && Profile -> $profileId")
        // Locale.ROOT keeps the lowercased role the same on every device locale, for example under
        // Turkish rules for the letter i.
        close.storeChannelProperties(
            mapOf(
                "profile_id" to profileId,
                "role" to role.lowercase(Locale.ROOT),
                "race_name" to raceName
            ),
            onSuccess = { vl.a_2.a.c("Close Channel SDK register properties success") },
            onError = channelPropertyCallback
        )
    }
}
