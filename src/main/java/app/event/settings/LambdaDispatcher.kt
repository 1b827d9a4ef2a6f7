/*
 * Packs many small callbacks into one invokable class: the id picks a branch, and first and second
 * carry whatever that branch captured, cast back to their real types on each call. Most branches
 * forward second to a function or listener held in first and return Unit. Others build a view
 * binding, cut the path out of a URL, move the map camera, start tracking work or check JSON alias
 * names. Each id must be paired with arguments of the types its branch casts to, since a mismatch
 * only fails as a ClassCastException when invoked.
 */
package app.event.settings

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.maps.model.LatLng
import databinding.EventProfileStateButtonBinding
import app.filters.FilterItem
import java.time.ZonedDateTime
import kotlinx.coroutines.launch
import kotlinx.serialization.SerializationException as JsonException
import io.ktor.utils.io.writer
import listeners.ParticipantClickListener
import maps.MapCameraController
import maps.animateCamera
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.tracking.MapFeatures
import nu.veldezo.event_core.feature.tracking.MapType
import nu.veldezo.event_core.feature.tracking.MapViewMode
import participantlist.ParticipantListAdapter
import participants.ParticipantAdapter
import settingsui.SelectableOption
import settingsui.SettingsSwitchItem
import tracking.CameraCallback
import tracking.TrackingCoroutine
import tracking.TrackingMapController
import app.tracking.TrackingViewModel

// Each id selects one of several callbacks that share this class.
class LambdaDispatcher(
    val id: Int,
    val first: Any?,
    val second: Any?,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Ids 0 to 24 are matched explicitly; any other id falls to the else branch, which expects
        // a coroutine context and writable content.
        return when (id) {
            0 -> {
                val items = first as MutableList<Any>
                val settings = second as EventSettings?
                val enabled = settings?.liveTrackingUpdates ?: false
                val action = SettingsSwitchAction.LIVE_TRACKING_UPDATES
                // Appends to the caller's list in place; the branch itself returns Unit.
                items.add(SettingsSwitchItem("live_tracking", enabled, action))
                Unit
            }
            1 -> {
                val context = first as Context
                val button = second as EventProfileStateButton
                // Inflates the layout into the button itself, so the three views below are looked
                // up as the button's children.
                LayoutInflater.from(context).inflate(2131558460, button)
                // missingId always holds the id of the view being looked up next, so the exception
                // below names whichever view was absent first.
                var missingId = 2131362081
                val firstImage = G1_2.z(2131362081, button) as ImageView?
                if (firstImage != null) {
                    missingId = 2131362712
                    val secondImage = G1_2.z(2131362712, button) as ImageView?
                    if (secondImage != null) {
                        missingId = 2131363081
                        val progressBar = G1_2.z(2131363081, button) as ProgressBar?
                        if (progressBar != null) {
                            // The binding is returned only when all three views are found.
                            return EventProfileStateButtonBinding(button, firstImage, secondImage, progressBar)
                        }
                    }
                }
                val message = "Missing required view with ID: " + button.resources.getResourceName(missingId)
                throw NullPointerException(message)
            }
            2 -> {
                val target = first as p1.a_2
                val callback = second as (() -> Any?)?
                target.a(0)
                // A null callback is skipped, after target.a(0) has already run.
                if (callback != null) {
                    callback.invoke()
                }
                Unit
            }
            3 -> {
                val fragment = first as ParticipantDetailBottomSheetFragment
                val participant = second as Participant
                val button = fragment.binding.profileStateButton
                // The button state is set from the participant before the click listener is
                // attached, and the loading flag is cleared last.
                button.setProfileState(participant)
                button.setOnClickListener(ParticipantClickListener(3, fragment, participant))
                fragment.detailViewModel.profileLoading.value = false
                Unit
            }
            4 -> {
                val segments = first as ArrayList<*>
                val url = second as Hd.G_2
                val fullUrl = url.toString()
                // Returns the path part after "<protocol>://host", without query or fragment.
                if (!segments.isEmpty()) {
                    val pathStart = fullUrl.indexOf('/', url.protocol.name.length + 3)
                    if (pathStart != -1) {
                        val pathEnd = fullUrl.indexOfAny(charArrayOf('?', '#'), pathStart, false)
                        // Without a query or fragment the path runs to the end of the string.
                        if (pathEnd == -1) {
                            return fullUrl.substring(pathStart)
                        }
                        return fullUrl.substring(pathStart, pathEnd)
                    }
                }
                ""
            }
            5 -> {
                (first as (ListShortcut) -> Any?).invoke(second as ListShortcut)
                Unit
            }
            6 -> {
                val adapter = first as ParticipantAdapter
                val participant = second as Participant
                adapter.onParticipantClick.invoke(participant)
                Unit
            }
            7 -> (first as Qf.q_2).find(second as CharSequence)
            8 -> {
                val target = first as X4.g_2
                val type = second as Je.d_2
                K6.Y_2.A(Pair(target, type))
            }
            9 -> {
                (first as MutableList<Any>).add(second as Profile)
                Unit
            }
            10 -> {
                (first as (ListUpdate.Featured) -> Any?).invoke(second as ListUpdate.Featured)
                Unit
            }
            11 -> {
                (first as (ListUpdate.General) -> Any?).invoke(second as ListUpdate.General)
                Unit
            }
            // coil3's AnimatedImageDecoder decoding (its private lambda): the public decode, its isSampled kept in the ref
            12 -> kotlinx.coroutines.runBlocking { (first as coil3.gif.AnimatedImageDecoder).decode() }
                .also { (second as kotlin.jvm.internal.Ref.BooleanRef).element = it.isSampled }.image
            13 -> {
                // The option's value is passed on only when a callback is supplied.
                val callback = first as ((Any?) -> Any?)?
                val option = second as SelectableOption
                if (callback != null) {
                    callback.invoke(option.value)
                }
                Unit
            }
            14 -> {
                val option = first as SelectableOption
                (second as O0.X_2<Any?>).value = option.value
                Unit
            }
            15 -> {
                (first as (MapType) -> Any?).invoke(second as MapType)
                Unit
            }
            16 -> {
                (first as (MapFeatures) -> Any?).invoke(second as MapFeatures)
                Unit
            }
            17 -> {
                (first as (MapViewMode) -> Any?).invoke(second as MapViewMode)
                Unit
            }
            18 -> {
                val controller = first as TrackingMapController
                val position = second as LatLng
                // While the controller reports an animation in progress the position is ignored,
                // not queued; otherwise the camera moves to it at zoom 15 with a CameraCallback
                // built on the same controller.
                if (!controller.isAnimating) {
                    (controller.map as MapCameraController).animateCamera(
                        position,
                        null,
                        15.0f,
                        null,
                        CameraCallback(controller, 1)
                    )
                }
                Unit
            }
            19 -> {
                val viewModel = first as TrackingViewModel
                val value = second as Long
                // The work runs in the tracking view model's own scope, so it is cancelled with
                // that view model; this branch returns at once.
                viewModel.viewModelScope.launch(block = TrackingCoroutine(viewModel, value, null, 0))
                Unit
            }
            20 -> {
                val adapter = first as ParticipantListAdapter
                val participant = second as Participant
                adapter.onParticipantClick.invoke(participant)
                Unit
            }
            21 -> {
                (first as (ZonedDateTime) -> Any?).invoke(second as ZonedDateTime)
                Unit
            }
            22 -> {
                (first as (FilterItem) -> Any?).invoke(second as FilterItem)
                Unit
            }
            23 -> {
                // kotlinx.serialization's EnumSerializer (internal) builds its descriptor named second from its
                // values: the serializer's public descriptor is that one.
                (first as kotlinx.serialization.KSerializer<*>).descriptor
            }
            24 -> {
                val descriptor = first as lg.g_2
                val json = second as og.b_2
                // A LinkedHashMap keeps aliases in declaration order and maps each one to the
                // index of the element that declares it.
                val names = LinkedHashMap<String, Int>()
                val configuration = json.configuration
                configuration.namingStrategy
                val count = descriptor.elementsCount
                for (index in 0 until count) {
                    val annotations = descriptor.getElementAnnotations(index) as Iterable<*>
                    val matching = ArrayList<Any?>()
                    for (annotation in annotations) {
                        if (annotation is og.u) {
                            matching.add(annotation)
                        }
                    }
                    // singleOrNull gives null when an element has none of these annotations or
                    // more than one, so such an element adds no aliases.
                    val jsonNames = matching.singleOrNull() as og.u?
                    if (jsonNames != null) {
                        val aliases = jsonNames.names
                        if (aliases != null) {
                            for (alias in aliases) {
                                // The message calls elements enum values when the descriptor is an
                                // enum and properties otherwise.
                                val kind = if (descriptor.kind == kotlinx.serialization.descriptors.SerialKind.ENUM) {
                                    "enum value"
                                } else {
                                    "property"
                                }
                                // An alias already taken, by an earlier element or earlier in the
                                // same element's list, fails with a serialization exception naming
                                // both elements; if elements 0 and 2 both declare alias x, element
                                // 2 triggers it.
                                if (names.containsKey(alias)) {
                                    val message = "The suggested name '" + alias + "' for " + kind + " " +
                                        descriptor.getElementName(index) + " is already one of the names for " + kind + " " +
                                        descriptor.getElementName(names.getValue(alias)) + " in " + descriptor
                                    throw JsonException(message)
                                }
                                names[alias] = index
                            }
                        }
                    }
                }
                // When no element declares aliases, the shared empty map is returned instead of the new empty
                // map.
                if (names.isEmpty()) emptyMap<String, Int>() else names
            }
            else -> {
                // The content is written into the channel by a writer coroutine launched in
                // GlobalScope with the given context, and the readable channel is returned at once
                // while writing continues.
                val context = first as re.i_2
                val content = second as Kd.e_2
                val block: suspend io.ktor.utils.io.WriterScope.() -> Unit = { content.writeTo(channel) }
                @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
                kotlinx.coroutines.GlobalScope.writer(context, block = block).channel
            }
        }
    }
}
