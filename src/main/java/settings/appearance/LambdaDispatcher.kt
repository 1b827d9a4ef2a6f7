/*
 * Packs many unrelated one-argument callbacks into a single class. Kinds 0 to 28 each cast
 * captured and p1 to the types that branch expects, and every other kind treats captured as a
 * TimelineViewModel. If a kind is paired with the wrong captured object or argument, the cast
 * throws ClassCastException. Many branches return Unit, while others return a Boolean, a
 * repository result, formatted text or a new state for the caller to use.
 */
package settings.appearance

import analytics.EventParameters
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.node.G_2
import androidx.lifecycle.N_2
import androidx.lifecycle.e0_2
import beans.BeanEntry
import com.google.android.gms.internal.measurement.z1_2
import compat.UpdateCallback
import coroutinecontext.EmptyContext
import coroutines.Launcher
import detail.DetailViewModel
import diconfig.ConfigProvider
import diffing.Differ
import dimodule.DependencyModule
import dimodule.add
import drawing.RecordScope
import eventlist.EventListAdapter
import eventlist.EventListViewModel
import eventlist.ParticipantListAdapter
import eventlist.SearchViewModel
import events.TrackedEvent
import formatting.IndexFormatter
import graphics.ImageContent
import imagestate.ContentState
import imagestate.EmptyState
import imagestate.ImageState
import instances.SingletonFactory
import java.io.Serializable
import java.util.Calendar
import listitems.EventListItem
import loading.LoadBlock
import nu.veldezo.event_core.components.RoleToggle
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.ListUpdate
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleFragment
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.NetworkError
import nu.veldezo.sportid.password.forgot.ForgotPasswordActivity
import nu.veldezo.sportid.successmodal.SuccessModalActivity
import org.koin.core.definition.Kind
import participant.ParticipantBlock
import participant.ParticipantViewModel
import race.RaceViewModel
import racestate.RaceStateBlock
import rankings.RankingAdapter
import repository.EventRepository
import scopes.ScopeRegistry
import settingsdiff.SettingsDiffCallback
import sharing.ShareIntentBuilder
import sponsors.SponsorAdapter
import sponsors.SponsorClickHandler
import sportid.BirthDateViewModel
import core.SportIdActivity
import sportidconfig.SportIdConfig
import timeline.TimelineAdapter
import timeline.TimelineUpdateAdapter
import timeline.TimelineViewModel
import urlencoding.UrlEncoding

// Runs one of several small callbacks, selected by [kind], on the captured object.
class LambdaDispatcher(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Kind 0 passes the chosen appearance's name resource id to the input field's setText.
        0 -> (captured as SettingsAppearanceFragment).let { fragment ->
            val sub = p1 as AppAppearance
            fragment.binding.input.setText(sub.nameRes)
            Unit
        }
        1 -> (captured as SportIdActivity).let { activity ->
            val error = p1 as NetworkError
            val message = error.userMessage(activity)
            // If the error yields no user message, no banner is shown.
            if (message != null) {
                val banner = activity.messageBanner
                banner.setMessage(message)
                banner.show()
            }
            Unit
        }
        // Kind 2 returns true only when the text becomes a date later than the cutoff, and false
        // when z1_2.N gives null.
        2 -> (captured as BirthDateViewModel).let {
            val text = p1 as String
            val date = z1_2.N(text)
            var tooYoung = false
            if (date != null) {
                val time = date.time
                val cal = Calendar.getInstance()
                // the moment exactly 13 years ago
                cal.add(1, -13)
                // A date twelve years back is later than the cutoff, so tooYoung is true, while a
                // date fourteen years back is not.
                if (time > cal.time.time) {
                    tooYoung = true
                }
            }
            tooYoung
        }
        // Kind 3 clears every role toggle before checking the one that matches, so at most one
        // stays checked; a null role leaves all of them cleared.
        3 -> (captured as OnboardingRoleFragment).let { fragment ->
            val sub = p1 as ProfileRole?
            when (sub) {
                ProfileRole.PARTICIPANT -> {
                    val toggle = fragment.binding.roles.roleRunner as RoleToggle
                    fragment.uncheckAll()
                    toggle.setChecked(true)
                }
                ProfileRole.SUPPORTER -> {
                    val toggle = fragment.binding.roles.roleViewer as RoleToggle
                    fragment.uncheckAll()
                    toggle.setChecked(true)
                }
                ProfileRole.VOLUNTEER -> {
                    val toggle = fragment.binding.roles.roleOrganiser as RoleToggle
                    fragment.uncheckAll()
                    toggle.setChecked(true)
                }
                else -> fragment.uncheckAll()
            }
            // Save is enabled only once a role is chosen.
            fragment.binding.saveButton.setEnabled(sub != null)
            if (sub != null) {
                val tracker = fragment.viewModel.tracker
                // The when covers all three roles without an else branch, because sub is known to
                // be non-null here.
                val eventName = when (sub) {
                    ProfileRole.PARTICIPANT -> "role_selection_click_role_participant"
                    ProfileRole.SUPPORTER -> "role_selection_click_role_supporter"
                    ProfileRole.VOLUNTEER -> "role_selection_click_role_organizer"
                }
                tracker.analytics.log(TrackedEvent(eventName, EventParameters(null, 3)))
            }
            Unit
        }
        // Kind 4 casts p1 to RecordScope only as a type check, then calls drawContent on the
        // captured node.
        4 -> (captured as G_2).let { node ->
            p1 as RecordScope
            node.drawContent()
            Unit
        }
        // Kind 5 appends one byte of a URL to the captured builder.
        5 -> (captured as StringBuilder).let { hRef ->
            val c64 = p1 as Byte
            val byteVal = c64
            // A space becomes %20, not '+'.
            if (byteVal == 32.toByte()) {
                hRef.append("%20")
            } else if (!UrlEncoding.safeBytes.contains(c64) && !UrlEncoding.allowedSymbols.contains(c64)) {
                hRef.append(UrlEncoding.percentEncode(byteVal))
            } else {
                hRef.append(byteVal.toInt().toChar())
            }
            Unit
        }
        // Kind 6 replaces the features adapter's list and animates the change.
        6 -> (captured as SettingsFeaturesFragment).let { fragment ->
            val adapter = fragment.adapter
            val items = p1 as List<*>
            // The diff is computed before dataList is replaced, so it compares the old items with
            // the new ones; doing these steps in the other order would compare the new list with
            // itself and report no change.
            val diff = Differ.calculateDiff(SettingsDiffCallback(adapter, items, 0))
            val current = adapter.dataList
            current.clear()
            current.addAll(items as List<Any>)
            diff.dispatchUpdatesTo(UpdateCallback(20, adapter))
            Unit
        }
        // Kind 7 adds a singleton Koin definition for SportIdConfig in the root scope, whose
        // factory is a ConfigProvider over the captured config.
        7 -> (captured as SportIdConfig).let { innerP ->
            val module = p1 as DependencyModule
            val hRef = ConfigProvider(4, innerP)
            val definitionKind = Kind.Singleton
            val ref = BeanEntry(ScopeRegistry.rootQualifier, SportIdConfig::class, null, hRef, definitionKind)
            module.add(SingletonFactory(ref))
            Unit
        }
        // Kind 8 follows the same diff-then-replace order as kind 6, using the units adapter's
        // items.
        8 -> (captured as SettingsUnitsFragment).let { fragment ->
            val adapter = fragment.adapter
            val items = p1 as List<*>
            val diff = Differ.calculateDiff(SettingsDiffCallback(adapter, items, 1))
            val current = adapter.items
            current.clear()
            current.addAll(items as List<units.SectionItem>)
            diff.dispatchUpdatesTo(UpdateCallback(20, adapter))
            Unit
        }
        // Kind 9 ignores a null id; otherwise it launches a LoadBlock for that id through
        // Launcher.launch.
        9 -> (captured as EventListViewModel).let { vm ->
            val id = p1 as Long?
            if (id != null) {
                Launcher.launch(e0_2.l(vm), null, null, LoadBlock(vm, id, null, 1), 3)
            }
            Unit
        }
        // Kind 10 forwards the value of the EventListItem at the clicked position; an item of any
        // other type throws ClassCastException.
        10 -> (captured as EventListAdapter).let { adapt ->
            val pos = p1 as Int
            adapt.onItemClick.invoke((adapt.itemAt(pos) as EventListItem).value)
            Unit
        }
        11 -> (captured as ParticipantListAdapter).let { adapt ->
            val pos = p1 as Int
            val item = adapt.itemAt(pos) as Participant
            val event = item.event
            // A participant without an event is ignored.
            if (event != null) adapt.onEventClick.invoke(event)
            Unit
        }
        // Kind 12: a null or empty query searches with null, a query of one or two characters does
        // nothing, and longer queries search.
        12 -> (captured as SearchViewModel).let { holderRef ->
            val query = p1 as String?
            if (query != null && query.length != 0) {
                // For example, "ab" is ignored and "abc" starts a search.
                if (query.length >= 3) {
                    holderRef.search(query, false)
                }
            } else {
                holderRef.search(null, false)
            }
            Unit
        }
        13 -> (captured as DetailViewModel).let { vm ->
            val p = p1 as Long?
            val repo = vm.repository
            // A null id throws NullPointerException here; otherwise the repository's result is
            // returned.
            repo.loadEvent(p!!)
        }
        // Kind 14 shares the image at the uri through a system chooser.
        14 -> (captured as ScreenSlideShareResultEventFragment).let { frag ->
            val uri = p1 as Uri
            val ctx = frag.requireActivity()
            val builder = ShareIntentBuilder(ctx)
            builder.setStream(uri)
            builder.chooserTitle = ctx.getText(2132017621)
            (builder.intent as Intent).setType("image/*")
            val intent = builder.createChooserIntent()
            intent.addFlags(1)
            frag.startActivity(intent)
            Unit
        }
        // Kind 15 ignores the Boolean argument and only navigates up.
        15 -> (captured as ShareResultFragment).let { fragment ->
            p1 as Boolean
            fragment.navController.navigateUp()
            Unit
        }
        // Kind 16 starts a load only for a non-null participant, but always returns the
        // repository's observation.
        16 -> (captured as ParticipantViewModel).let { vm ->
            val p = p1 as Participant?
            if (p != null) {
                val id = p.id
                Launcher.launch(e0_2.l(vm), null, null, LoadBlock(vm, id, null, 2), 3)
            }
            // With no participant, -1 is passed as the id.
            vm.repository.observeParticipant(p?.id ?: -1L)
        }
        // Kind 17 loads with id -1 when the event is null and returns the repository's result.
        17 -> (captured as EventRepository).let { vm ->
            val event = p1 as Event?
            vm.loadEvent(event?.id ?: -1L)
        }
        // Kind 18 returns the formatter's result for a possibly null index.
        18 -> (captured as IndexFormatter).format(p1 as Int?)
        // Kinds 19, 27 and 28 forward the item at the clicked position to the adapter's
        // onItemClick.
        19 -> (captured as RankingAdapter).let { adapt ->
            val pos = p1 as Int
            val handler = adapt.onItemClick
            val item = adapt.itemAt(pos)
            handler.invoke(item)
            Unit
        }
        // Kind 20 ignores the Boolean, opens SuccessModalActivity with no icon, a title, a
        // description and automatic closing, and then finishes this activity so that going back
        // skips it.
        20 -> (captured as ForgotPasswordActivity).let { activity ->
            p1 as Boolean
            activity.config
            // The resource ids are boxed as Serializable so they are stored through the
            // Serializable putExtra overload.
            val title = 2132017567 as Serializable
            val description = 2132017566 as Serializable
            val customization = activity.customization
            val intent = Intent(activity, SuccessModalActivity::class.java)
            intent.putExtra("icon", null as Serializable?)
            intent.putExtra("title", title)
            intent.putExtra("description", description)
            intent.putExtra("close_automatically", true)
            intent.putExtra("extra_customization", customization)
            activity.startActivity(intent)
            activity.finish()
            Unit
        }
        // Kind 21: with no participant or no race state, the result is a holder of null; STARTED
        // uses RaceStateBlock, and every other state uses ParticipantBlock, each passed to e0_2.m
        // with an empty context.
        21 -> (captured as RaceViewModel).let { vm ->
            val p = p1 as Participant?
            val startRef = when (p?.state?.raceState) {
                null -> N_2<Any?>(null)
                RaceState.STARTED -> e0_2.m(EmptyContext.INSTANCE, RaceStateBlock(vm, null, 16))
                else -> e0_2.m(EmptyContext.INSTANCE, ParticipantBlock(vm, null, 1))
            }
            startRef
        }
        22 -> (captured as Event).let { event ->
            val other = p1 as Event
            // Kind 22 treats two events as the same whenever their ids match, whatever their other
            // fields are.
            other.id == event.id
        }
        // Kind 23 forwards the sponsor at the clicked position to clickHandler, which must be a
        // LambdaDispatcher.
        23 -> (captured as SponsorAdapter).let { holderRef ->
            val pos = p1 as Int
            val handler = holderRef.clickHandler as LambdaDispatcher
            val item = holderRef.itemAt(pos)
            handler.invoke(item)
            Unit
        }
        24 -> (captured as SponsorAdapter).let { holderRef ->
            val sponsor = p1 as Sponsor
            (holderRef.clickHandler as SponsorClickHandler).invoke(sponsor)
            Unit
        }
        // Kind 25 relays the sponsor to another dispatcher, so a click can pass through several
        // kinds in a chain.
        25 -> (captured as LambdaDispatcher).let { second ->
            val sponsor = p1 as Sponsor
            second.invoke(sponsor)
            Unit
        }
        // Kind 26 replaces a ContentState with one holding captured when captured is non-null;
        // every other state, and a ContentState when captured is null, is returned unchanged.
        26 -> (captured as ImageContent?).let { toKey ->
            val rs = p1 as ImageState
            when (rs) {
                is ContentState -> if (toKey != null) ContentState(toKey) else rs
                is EmptyState -> rs
                else -> rs
            }
        }
        27 -> (captured as TimelineAdapter).let { adapt ->
            val pos = p1 as Int
            val handler = adapt.onItemClick
            val item = adapt.itemAt(pos)
            handler.invoke(item)
            Unit
        }
        28 -> (captured as TimelineUpdateAdapter).let { adapt ->
            val pos = p1 as Int
            val handler = adapt.onItemClick
            val item = adapt.itemAt(pos)
            handler.invoke(item)
            Unit
        }
        else -> (captured as TimelineViewModel).let {
            // This branch yields true only if the timeline holds a started, finished or selfie
            // update and live tracking is enabled, so an empty timeline gives false.
            val timeline = p1 as Timeline
            val list = timeline.items as List<*>
            // Because && short-circuits, the feature flag is checked only after a matching update
            // is found.
            val any = list.any { lu ->
                lu is ListUpdate.ParticipantStarted ||
                        lu is ListUpdate.ParticipantFinished ||
                        lu is ListUpdate.Selfie
            } && Feature.LIVE_TRACKING.isEnabled()
            N_2(any)
        }
    }
}
