/*
 * Puts many unrelated one-argument operations behind a single function type and picks one by the
 * integer kind fixed at construction. Each branch casts its argument to the type it expects. It
 * then either returns a value, such as settings items, formatted dates or query fragments, or does
 * a side effect and returns Unit, such as installing content negotiation, writing preferences or
 * adding definitions to a module. Branches share no state with each other; the lasting state they
 * touch is in Preferences and FeatureRegistry. Callers must pair each kind with the argument type
 * that branch casts to.
 */
package Ad

import android.content.Context
import android.view.View
import android.widget.Checkable
import databinding.FindParticipantsBinding
import databinding.NotificationsBinding
import databinding.ParticipantDetailDuringBinding
import di.DefinitionFunction
import dimodule.add
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import app.editor.put
import features.FeatureRegistry
import flavor.AppFlavor
import format.TimeFormat
import gc.F_2
import items.EventData
import items.ListResult
import items.RaceSelectionItem
import items.SettingsButtonItem
import items.SettingsHeaderItem
import items.SettingsItem
import items.SettingsSwitchItem
import items.SettingsTopicSwitchItem
import items.UnitType
import java.time.Duration
import java.time.LocalDate
import java.time.format.FormatStyle
import kotlin.reflect.KClass
import lookup.KeyMapping
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Race
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.Gender
import nu.veldezo.sportid.data.db.SportIdDatabase
import org.koin.core.definition.Kind
import preferences.Preferences
import ql.O_2
import settings.SettingsListAction
import settings.SettingsListOwner
import sportid.SportIdRepository

/** Single-argument function whose behaviour is chosen by [kind]. */
class DispatchFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * The owner is neither stored nor read; this constructor only fixes kind 4, the settings-list
     * builder.
     */
    constructor(owner: SettingsListOwner) : this(4)

    /**
     * A wrong argument type throws ClassCastException in the branch's cast. Any kind outside 0 to
     * 28, including negative ones, falls through to the race-selection branch.
     */
    @Suppress("UNCHECKED_CAST")
    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val scope = value as zd.b_2
            val config = scope.pluginConfig as ComponentRegistry
            val registrations = config.entries
            val ignoredTypes = config.keys
            // Both handlers are given the same registrations and ignored types, read from the
            // scope's config. (ktor keeps its request and response conversion handlers private to
            // its ContentNegotiation plugin: that plugin is installed on the scope's client with them.)
            ContentNegotiation.install(
                ContentNegotiation.prepare {
                    // Clearing first means only the config's keys end up ignored, not whatever the
                    // builder held before.
                    clearIgnoredTypes()
                    // A key that is not a KClass throws ClassCastException here.
                    ignoredTypes.forEach { ignoreType(it as KClass<*>) }
                    registrations.forEach {
                        val registration = it as ContentConfig
                        // The !! operators throw NullPointerException if a registration lacks
                        // either value, even though ContentConfig allows null there.
                        register(registration.contentTypeToSend, registration.client!!, registration.converter!!) {}
                    }
                },
                scope.client,
            )
            Unit
        }

        1 -> {
            val config = value as ContentConfig
            // A null client gives the string "null", not an exception.
            config.client.toString()
        }

        2 -> {
            val binding = value as NotificationsBinding
            binding.recycler.adapter = null
            Unit
        }

        // A null result and a result with null items both give an empty list.
        3 -> {
            (value as ListResult?)?.items ?: emptyList<Any?>()
        }

        4 -> {
            // Builds the items of the settings screen
            val (profile, eventData) = value as Pair<Profile?, EventData?>
            // The list is empty only when profile and event data are both null in the event app.
            // The non-event flavor always gets a list.
            if (profile != null || eventData != null || !AppFlavor.isEventApp()) {
                val eventDataSettings = eventData?.settings
                val isEventApp = AppFlavor.isEventApp()
                buildList<SettingsItem> {
                    addAll(
                        if (!Feature.PROFILE.isEnabled()) {
                            emptyList()
                        } else if (profile == null) {
                            listOf(
                                SettingsButtonItem(2131231596, SettingsButtonAction.REGISTER),
                                SettingsButtonItem(2131231544, SettingsButtonAction.LOG_IN),
                            )
                        } else {
                            listOf(
                                SettingsButtonItem(2131231596, SettingsButtonAction.EDIT_PROFILE),
                                SettingsButtonItem(2131231545, SettingsButtonAction.LOG_OUT),
                            )
                        },
                    )
                    addAll(
                        buildList<SettingsItem> {
                            add(SettingsHeaderItem(2132018441))
                            add(SettingsButtonItem(2131231583, SettingsButtonAction.APPEARANCE))
                            add(SettingsButtonItem(2131231648, SettingsButtonAction.UNITS))
                            if (profile != null) {
                                // The newsletter value comes from a different place in each
                                // flavor. In the event app, missing event settings count as off.
                                val newsletter = if (AppFlavor.isEventApp()) {
                                    profile.eventSettings?.newsletter ?: false
                                } else {
                                    profile.newsletter
                                }
                                add(SettingsSwitchItem(2131231574, newsletter, SettingsSwitchAction.NEWSLETTER))
                            }
                        },
                    )
                    // The profile's event settings take precedence over the event's own
                    val eventSettings = profile?.eventSettings ?: eventDataSettings
                    addAll(
                        if (!isEventApp) {
                            emptyList()
                        } else {
                            buildList<SettingsItem> {
                                add(SettingsHeaderItem(2132018436))
                                add(
                                    SettingsTopicSwitchItem(
                                        "general",
                                        eventSettings?.generalUpdates ?: false,
                                        SettingsSwitchAction.GENERAL_UPDATES,
                                    ),
                                )
                                // Gives this section's builder and the resolved event settings to
                                // a SettingsListAction, which goes to the live-tracking feature's
                                // applyIfEnabled.
                                Feature.LIVE_TRACKING.applyIfEnabled(SettingsListAction(0, this, eventSettings))
                            }
                        },
                    )
                    addAll(
                        buildList<SettingsItem> {
                            add(SettingsHeaderItem(2132018442))
                            if (profile != null) {
                                // The private-account switch needs a profile, so logged-out users
                                // see only the privacy policy in this section.
                                add(SettingsSwitchItem(2131231595, profile.isPrivate, SettingsSwitchAction.PRIVATE_ACCOUNT))
                            }
                            add(SettingsButtonItem(2131231531, SettingsButtonAction.PRIVACY_POLICY))
                        },
                    )
                    // The features screen (which of the app's features are on).
                    addAll(listOf(SettingsButtonItem(null, SettingsButtonAction.FEATURES)))
                    // Example: event app, profile feature on, no profile, event data present. The
                    // list is register, log in, a header, appearance, units, a header, general
                    // updates, any live-tracking items, a header, privacy policy, features, a
                    // header, feedback, terms of use and about.
                    addAll(
                        listOf<SettingsItem>(
                            SettingsHeaderItem(2132018399),
                            SettingsButtonItem(null, SettingsButtonAction.FEEDBACK),
                            SettingsButtonItem(null, SettingsButtonAction.TERMS_OF_USE),
                            SettingsButtonItem(null, SettingsButtonAction.ABOUT),
                        ),
                    )
                }
            } else {
                emptyList<SettingsItem>()
            }
        }

        5 -> {
            // The argument is only type-checked; nothing else happens.
            value as J4.a_2
            Unit
        }

        6 -> {
            value as Context
            // The argument is only type-checked; the result does not depend on it.
            e5.e_2.a
        }

        7 -> {
            // A null date gives null instead of a formatted string.
            val date = value as LocalDate?
            date?.let { TimeFormat.formatDate(it, FormatStyle.SHORT) }
        }

        8 -> {
            KeyMapping.fromKey(value as String)
        }

        9 -> {
            // Throws IllegalArgumentException for a name that matches no constant exactly,
            // including case.
            Gender.valueOf(value as String)
        }

        10 -> {
            (value as View) is Checkable
        }

        11 -> {
            (value as MatchResult).value
        }

        12 -> {
            (value as View) is Checkable
        }

        13 -> {
            value as Gb.g_2
            6.5f
        }

        14 -> {
            -(value as Int)
        }

        15 -> {
            value as Profile?
            Feature.TRACX_PLUS.isEnabled()
        }

        16 -> {
            // Eight-digit hexadecimal form of the number
            (value as Int).toHexString()
        }

        17 -> {
            val (key, parameter) = value as Pair<String, Any?>
            val encodedKey = Hd.a_2.e(key, true)
            // Both key and value go through the same encoder. A null parameter drops the "=" and
            // the value, so ("a", null) gives just the encoded key.
            if (parameter != null) "$encodedKey=${Hd.a_2.e(parameter.toString(), true)}" else encodedKey
        }

        18 -> {
            val (key, parameter) = value as Pair<String, Any?>
            // Same as kind 17 without encoding. ("a", 1) gives "a=1" and ("a", null) gives "a".
            if (parameter != null) "$key=$parameter" else key
        }

        19 -> {
            (value as CharSequence).length
        }

        // Counts the characters of the value property.
        20 -> {
            (value as Hd.t_2).value.length
        }

        21 -> {
            val binding = value as ParticipantDetailDuringBinding
            // Detaches the adapter so the recycler no longer references it.
            binding.recycler.adapter = null
            Unit
        }

        22 -> {
            // Toggles the feature and persists the stored list of enabled features
            val feature = value as Feature
            // Stored preferences are rewritten only when the list actually changes. The in-memory
            // activeFeatures set is updated either way. Example: stored "A;B" with B enabled
            // becomes "A".
            if (feature.isEnabled()) {
                if (Preferences.getEnabledFeatures().contains(feature)) {
                    val features = Preferences.getEnabledFeatures().toMutableList()
                    features.remove(feature)
                    val editor = Preferences.defaultPreferences.edit()
                    // Features are saved as one string joined with ";".
                    editor.put("enabled_features" to features.joinToString(";"))
                    editor.apply()
                }
                FeatureRegistry.activeFeatures.remove(feature)
            } else {
                if (!Preferences.getEnabledFeatures().contains(feature)) {
                    val features = Preferences.getEnabledFeatures().toMutableList()
                    features.add(feature)
                    val editor = Preferences.defaultPreferences.edit()
                    editor.put("enabled_features" to features.joinToString(";"))
                    editor.apply()
                }
                FeatureRegistry.activeFeatures.add(feature)
            }
            Unit
        }

        23 -> {
            val module = value as cl.a_2
            // Both definitions get their own qualifier built from the same "sport_id" name. The
            // first is a Factory, so each lookup creates a new instance; the second is a
            // Singleton.
            val factoryQualifier = el.a_2("sport_id")
            val factoryDefinition = DefinitionFunction(9)
            val rootQualifier = fl.a_2.c
            module.add(al.a_2(Zk.b_2(rootQualifier, F_2::class, factoryQualifier, factoryDefinition, Kind.Factory)))
            val singleQualifier = el.a_2("sport_id")
            val singleDefinition = DefinitionFunction(10)
            // The definitions come from DefinitionFunction kinds 9 and 10, and both use the same
            // root qualifier.
            module.add(al.c_2(Zk.b_2(rootQualifier, O_2::class, singleQualifier, singleDefinition, Kind.Singleton)))
            Unit
        }

        24 -> {
            val module = value as cl.a_2
            val databaseDefinition = DefinitionFunction(11)
            val rootQualifier = fl.a_2.c
            // No qualifier is given, so each singleton is registered under its type alone. Kinds
            // 11 and 12 supply the instances.
            module.add(al.c_2(Zk.b_2(rootQualifier, SportIdDatabase::class, null, databaseDefinition, Kind.Singleton)))
            val repositoryDefinition = DefinitionFunction(12)
            module.add(al.c_2(Zk.b_2(rootQualifier, SportIdRepository::class, null, repositoryDefinition, Kind.Singleton)))
            Unit
        }

        25 -> {
            val duration = value as Duration
            TimeFormat.formatDuration(duration, false, true, null)
        }

        26 -> {
            // Stores the chosen unit under its own preference key
            val type = value as UnitType
            // Each unit family has its own key, and the stored value is the type's name. A
            // UnitType of any other family writes nothing.
            if (type is UnitSpeed) {
                val editor = Preferences.defaultPreferences.edit()
                editor.put("unit_speed" to type.name)
                editor.apply()
            } else if (type is UnitDistance) {
                val editor = Preferences.defaultPreferences.edit()
                editor.put("unit_distance" to type.name)
                editor.apply()
            } else if (type is UnitTemperature) {
                val editor = Preferences.defaultPreferences.edit()
                editor.put("unit_temperature" to type.name)
                editor.apply()
            }
            Unit
        }

        27 -> {
            val builder = value as og.g_2
            // The four flags are set together. Nothing else on the builder changes.
            builder.encodeDefaults = true
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.prettyPrint = true
            Unit
        }

        28 -> {
            val binding = value as FindParticipantsBinding
            val recycler = binding.resultsRecycler
            // The scroll listener is removed before the adapters. Both the results and secondary
            // recyclers are cleared.
            recycler.setOnScrollChangeListener(null)
            recycler.adapter = null
            binding.secondaryRecycler.adapter = null
            Unit
        }

        else -> {
            // Marks the selected race, falling back to the first race
            val (races, selectedId) = value as Pair<List<Race>?, Long?>
            // Example: races with ids 5 and 7 and no selection give raceId 5, so only the first
            // item is marked. Null races give an empty list. An empty list with no selection gives
            // -1, and no item exists to match.
            val raceId = selectedId ?: races?.firstOrNull()?.id ?: -1L
            (races ?: emptyList()).map { race -> RaceSelectionItem(race, race.id == raceId) }
        }
    }
}
