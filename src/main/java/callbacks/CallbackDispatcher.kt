package callbacks

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.os.bundleOf
import bindings.SportFilterBinding
import brightness.BrightnessRestorer
import building.Descriptors
import cache.JournalCache
import cache.setHasJournalErrors
import chat.ChatMessageImageStore
import app.click.MultiActionClickListener
import app.click.MultiTypeAdapter
import client.ApiClient
import java.util.Collections as ListUtils
import com.bumptech.glide.c_2
import descriptors.DescriptorBuilder
import descriptors.SerialKinds
import features.FeatureViews
import featured.ShortcutAdapter
import featured.TimetableSyncHandler
import filter.DateRangeAdapter
import sports.SportClickListener
import formatting.DateFormats
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.parametersOf
import images.SharedLoader
import items.TaggedItem
import java.time.ZonedDateTime
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KVariance
import layers.LayerOffset
import lists.ActionAdapter
import lists.SelectionAdapter
import loading.LoadRequest
import navigation.ArticleLink
import notifications.LiveTrackingToggleCallback
import nu.veldezo.event_core.R
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.ListShortcut
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.feature.article.FeaturedArticleFragment
import nu.veldezo.event_core.feature.article.GeneralArticleFragment
import nu.veldezo.event_core.feature.events_filter_map.filter.DateRange
import nu.veldezo.event_core.feature.profile.qr.ProfileQrBottomSheetFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsFragment
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleFragment
import nu.veldezo.event_core.feature.weather.WeatherForecastBottomSheet
import nu.veldezo.event_core.feature.weather.weather_alert.WeatherAlertDetailBottomSheet
import nu.veldezo.event_core.global.Feature
import presets.FilterPresetAdapter
import presets.FilterPresetItem
import profilesetup.GpsSetupViewModel
import app.lambdas.LocationState
import app.lambdas.LocationStatus
import app.lambdas.LocationStatusOther
import profilesetup.NotificationsSetupViewModel
import protocol.JsonContentType
import protocol.RequestMethod
import protocol.ShopProductSyncHandler
import reflection.TypeProjection
import requests.QueryRequest
import search.SearchBarViewHolder
import semantics.SemanticsReceiver
import semantics.SemanticsSetters
import serialization.PolymorphicTypeSerializer
import serializers.StringTypeSerializer
import text.StringUtils
import tasks.PendingTask
import tasks.TaskSource
import text.Descriptions
import ui.LayerScope

/**
 * Shared one-argument callback; [kind] selects which callback runs against [target].
 */
class CallbackDispatcher(val kind: Int, val target: Any?) : Function1<Any?, Any?> {
    /**
     * Fixes the kind at 13, so invoking the dispatcher completes the given task; only the task is
     * kept, and the TaskSource argument is not stored.
     */
    constructor(target: PendingTask, extra: TaskSource) : this(13, target)

    /**
     * Each branch casts target and event to the types its kind expects, so a mismatched pair
     * throws ClassCastException; most kinds return Unit, while kinds 14, 17, 18, 24, 25 and the
     * fallback return a computed value.
     */
    override fun invoke(event: Any?): Any? = when (kind) {
        0 -> {
            val self = target as ItemListAdapter
            // The event is an Int position that is turned into the adapter's item before the click
            // callback sees it, so callers get the item, not the index.
            self.onItemClick.invoke(self.getItem(event as Int))
            Unit
        }
        1 -> {
            val self = target as JournalCache
            // The event is ignored; any invocation marks the journal cache as having errors.
            self.setHasJournalErrors(true)
            Unit
        }
        2 -> {
            val self = target as ActionAdapter
            // Like kind 1, the event plays no part; the adapter's callback fires on every call.
            self.callback.onClicked()
            Unit
        }
        3 -> {
            val self = target as SelectionAdapter
            val position = event as Int
            // Same position-to-item mapping as kind 0, routed to the selection callback instead of
            // the click callback.
            self.onItemSelected.invoke(self.getItem(position))
            Unit
        }
        4 -> {
            val self = target as TimetableSyncHandler
            val sponsor = event as Sponsor
            // The sponsor is forwarded unchanged; kind 5 does the same for a list shortcut.
            self.onSponsorClick.invoke(sponsor)
            Unit
        }
        5 -> {
            val self = target as ShortcutAdapter
            val user = event as ListShortcut
            self.onShortcutClick.invoke(user)
            Unit
        }
        6 -> {
            val self = target as ListUpdate.ParticipantFinished
            val button = event as EventProfileStateButton
            // The finished participant's state is applied to the button first, and only then is
            // its loading flag turned off.
            button.setProfileState(self.participant)
            button.setLoading(false)
            Unit
        }
        7 -> {
            val self = target as String
            val state = event as SemanticsReceiver
            // The target string becomes the receiver's content description, and a fixed role value
            // is set alongside it.
            SemanticsSetters.setContentDescription(state, self)
            SemanticsSetters.setRole(state, 5)
            Unit
        }
        8 -> {
            val self = target as LayerOffset
            val viewModel = event as LayerScope
            viewModel.translationX = self.offsetX
            // Raises the layer by 20 times the density above the stored offset; for example,
            // offsetY 100 at density 2 gives translationY 60, while X is copied unchanged.
            viewModel.translationY = self.offsetY - 20 * viewModel.density
            Unit
        }
        9 -> {
            val host = target as FeaturedArticleFragment
            val id = event as Long
            // Both article fragments wrap the clicked id in an ArticleLink with 0 as its first
            // value; kind 10 repeats this for the general article fragment.
            val lifecycleState = ArticleLink(0, id)
            c_2.w(host.requireActivity(), lifecycleState)
            Unit
        }
        10 -> {
            val host = target as GeneralArticleFragment
            val id = event as Long
            val lifecycleState = ArticleLink(0, id)
            c_2.w(host.requireActivity(), lifecycleState)
            Unit
        }
        11 -> {
            val host = target as WeatherForecastBottomSheet
            val date = event as ZonedDateTime
            // The pattern writes a literal Z after the milliseconds, and the resulting string is
            // put under the "date" key of the bundle used to navigate to the weather forecast
            // destination.
            val formattedDate = DateFormats.format("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", date)
            (host.apiClient.value as ApiClient).navigate(R.id.weatherForecastBottomSheet, bundleOf("date" to formattedDate), null)
            Unit
        }
        12 -> {
            val host = target as WeatherAlertDetailBottomSheet
            val title = event as String
            // The event is the alert title and is shown with the bottom sheet as host.
            Descriptions.show(host, title)
            Unit
        }
        13 -> {
            val self = target as PendingTask
            val cause = event as Throwable?
            self.complete(null)
            Unit
        }
        14 -> {
            val view = target as View
            val activity = view.context as? Activity
            // Saves the current brightness before changing it; a view whose context is not an
            // Activity, or a window without attributes, yields -1f.
            val initialBrightness = activity?.window?.attributes?.screenBrightness ?: -1f
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    // Forces the window to full brightness by writing 1f back through
                    // setAttributes; nothing changes when there is no activity or window.
                    window.setAttributes(activity.window?.attributes?.apply { screenBrightness = 1f })
                }
            }

            // Returns a restorer holding the possibly null activity and the saved brightness, so
            // the caller can undo the change later.
            BrightnessRestorer(activity, initialBrightness)
        }
        15 -> {
            val self = target as QueryRequest
            val requestBuilder: HttpRequestBuilder = event as HttpRequestBuilder

            // The schema is read before the request is built; if it is blank, the later block adds
            // neither profile name.
            val schema = self.schema as String
            requestBuilder.method = self.method as RequestMethod
            c_2.h(requestBuilder, JsonContentType)

            val headers = requestBuilder.headers
            headers.appendAll(self.headers as ShopProductSyncHandler)
            // All Prefer values are joined into one header value; for example, a list of "a" and
            // "b" becomes "a,b".
            headers.append("Prefer", (self.prefer as List<*>).joinToString(","))

            val parameters = requestBuilder.url.parameters
            // Each URL parameter value is wrapped in a one-element list, because parametersOf
            // takes a list of values per name.
            val mappedParameters = (self.urlParams as LinkedHashMap<*, *>).mapValues { ListUtils.singletonList(it.value as String) }
            parameters.appendAll(parametersOf(mappedParameters as Map<String, List<String>>))

            // Set the schema depending on the method
            if (!StringUtils.isBlank(schema)) {
                val method = requestBuilder.method
                // Only GET and HEAD pass Accept-Profile with the schema; any other method, such as
                // POST, passes Content-Profile.
                if (method != RequestMethod.Get && method != RequestMethod.Head) {
                    g_2.A(requestBuilder, "Content-Profile", schema)
                } else {
                    g_2.A(requestBuilder, "Accept-Profile", schema)
                }
            }

            Unit
        }
        16 -> {
            val host = target as ProfileQrBottomSheetFragment
            // A null bitmap leaves the loader and content visibility as they were; only a real
            // bitmap swaps the loader for the QR content.
            val bitmap = event as Bitmap?
            if (bitmap != null) {
                host.binding.qrImageView.setImageBitmap(bitmap)
                host.binding.loader.setVisibility(View.GONE)
                host.binding.content.setVisibility(View.VISIBLE)
            }
            Unit
        }
        17 -> {
            val self = target as SharedLoader
            val userInfo = event as LoadRequest
            // Yields the loader itself; the request is only cast, so an event that is not a
            // LoadRequest throws.
            self
        }
        18 -> {
            val self = target as Ref.IntRef
            // Builds a label from the shared counter and the item name and post-increments the
            // counter; for example, element 3 with name "x" returns "3:x" and leaves element at 4.
            val event = event as TaggedItem
            "${self.element++}:${event.name}"
        }
        19 -> {
            val self = target as FilterPresetAdapter
            // The item at the clicked position must be a FilterPresetItem, and only its value
            // reaches the preset callback.
            val filterSet = (self.getItem(event as Int) as FilterPresetItem).value
            self.onPresetClick.invoke(filterSet)
            Unit
        }
        20 -> {
            val self = target as PolymorphicTypeSerializer
            val builder = event as DescriptorBuilder
            builder.element("type", StringTypeSerializer.descriptor)
            // The descriptor has two elements: a string "type" and a contextual "value" whose
            // serial name embeds the base class's simple name, such as Polymorphic<Shape>.
            val e = Descriptors.buildDescriptor("kotlinx.serialization.Polymorphic<" + self.baseClass.simpleName + ">", SerialKinds.CONTEXTUAL, arrayOf())
            builder.element("value", e)
            Unit
        }
        21 -> {
            val self = target as DateRangeAdapter
            val range = self.ranges[event as Int] as DateRange
            // Tapping the range that is already selected passes null and clears the selection; any
            // other range is passed as the new selection.
            self.onRangeSelected(if (range != self.selectedRange) range else null)
            Unit
        }
        22 -> {
            // Looks up the sport at the clicked position in the adapter's data list and hands it
            // to the host, which must implement SportClickListener.
            val self = target as MultiTypeAdapter
            (self.host as SportClickListener).onSportClick(self.dataList[event as Int] as nu.veldezo.event_core.data.model.Sport)
            Unit
        }
        23 -> {
            val host = target as ProfileSetupGpsFragment
            val value = event as LocationState

            host.binding.titleTextView.setText(value.titleRes)
            // One color state list tints both the icon and its background, so they always match
            // the state's color resource.
            val color = ColorStateList.valueOf(host.requireContext().getColor(value.colorRes))
            host.binding.iconImageView.imageTintList = color
            host.binding.iconBackgroundImageView.imageTintList = color

            host.binding.descriptionTextView.setText(value.descriptionRes)
            host.binding.actionButton.apply {
                setText(value.buttonTextRes)
                // The action button gets a listener that holds the current state and the host, so
                // each new state replaces the previous click action.
                setOnClickListener(MultiActionClickListener(10, value, host))
            }

            // The skip button is hidden only for LocationStatusOther, which kind 24 produces only
            // when location is on and permission is granted.
            host.binding.skipButton.visibility = if (value !is LocationStatusOther) View.VISIBLE else View.GONE

            Unit
        }
        24 -> {
            val self = target as GpsSetupViewModel
            // A location-off result takes priority over missing permission, and a null flag counts
            // as not true; for example, Pair(null, true) gives LOCATION_OFF.
            val (enabled, permission) = event as Pair<Boolean?, Boolean?>

            if (enabled != true) {
                LocationStatus.LOCATION_OFF
            } else if (permission != true) {
                LocationStatus.NO_PERMISSION
            } else {
                LocationStatusOther(
                    2132018202,
                    2132018195,
                    2131099880,
                    if (self.canDisable) 2132018198 else 2132017592,
                )
            }
        }
        25 -> {
            val self = target as NotificationsSetupViewModel
            // A null string picks the first resource; otherwise isSkippable chooses between the
            // other two.
            if (event as String? == null) 2132018191
            else if (self.isSkippable) 2132017584
            else 2132017592
        }
        26 -> {
            val host = target as ProfileSetupNotificationsFragment
            val keys = event as Map<String, Boolean>

            val binding = host.binding
            // The general row's enabled flag comes from the live-tracking feature, and it shows as
            // on when the map has no "general" key.
            ProfileSetupNotificationsFragment.bindToggleRow(
                binding.rowGeneral,
                2132018426,
                Feature.LIVE_TRACKING.isEnabled(),
                keys["general"] ?: true,
            )

            // The live-tracking row is handled by FeatureViews with a callback holding the host,
            // binding and keys; after both rows are set, the whole root is hidden when the map is
            // empty.
            FeatureViews.applyForFeature(
                binding.rowLiveTracking.root as RelativeLayout,
                arrayOf(Feature.LIVE_TRACKING),
                true,
                LiveTrackingToggleCallback(host, binding, keys),
            )

            (binding.root as LinearLayout).visibility = if (keys.isNotEmpty()) View.VISIBLE else View.GONE
            Unit
        }
        27 -> {
            val host = target as ProfileSetupRoleFragment
            val isChanged = event as Boolean

            // Saving is possible only while the event reports a change; false disables the button
            // again.
            host.binding.btnSave.apply {
                isEnabled = isChanged
            }
            Unit
        }
        28 -> {
            val self = target as SearchBarViewHolder
            val sequence = event as String
            // The search and clear icons never show together: empty text shows only the search
            // icon, and any text shows only the clear icon.
            self.binding.iconImageView.visibility = if (sequence.isEmpty()) View.VISIBLE else View.GONE
            self.binding.clearIconImageView.visibility = if (sequence.isNotEmpty()) View.VISIBLE else View.GONE
            Unit
        }
        else -> {
            // Every kind above 28 lands here and renders a type projection as text.
            val self = target as TypeReference
            val projection = event as TypeProjection
            // A null variance marks a star projection and gives "*"; otherwise the argument's text
            // is used as is for INVARIANT, or prefixed with "in " for IN or "out " for OUT.
            projection.variance?.let { variance ->
                // Type references render themselves; other types fall back to their string form
                val description = when (val argument = projection.type) {
                    is TypeReference -> argument.toString()
                    else -> argument.toString()
                }
                when (variance) {
                    KVariance.INVARIANT -> description
                    KVariance.IN -> "in $description"
                    KVariance.OUT -> "out $description"
                }
            } ?: "*"
        }
    }
}
