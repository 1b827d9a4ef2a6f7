/*
 * Reads and writes app settings kept in a shared SharedPreferences: appearance, units, enabled
 * features, remembered ids and per-event role choices. defaultPreferences and moshi are lateinit,
 * so both must be assigned before any method runs. Nullable ids are stored as longs, with -1
 * standing for none. Id lists are stored as ';'-joined text, opened events as ','-joined text, and
 * roles as a JSON map keyed by event id.
 */
package app.prefs

import android.content.SharedPreferences
import app.editor.AdjustTimelineAction
import app.json.JsonTypes
import app.json.ThreadPoolProvider
import app.jsonutil.JsonUtil
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.ProfileRole
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.global.Feature
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale

object PreferenceStore {
   lateinit var defaultPreferences: SharedPreferences
   lateinit var moshi: ThreadPoolProvider
   /**
    * Uses Long's boxed class so the adapter's key type matches the java.lang.Long keys of
    * Map<Long, ProfileRole>.
    */
   val selectedRolesType = JsonTypes.newParameterizedType(
      Map::class.java,
      Long::class.javaObjectType,
      ProfileRole::class.java
   )

   fun getAppearance(): AppAppearance {
      val preferences = defaultPreferences
      // A missing key reads as -1; if no AppAppearance entry has the stored setting, first throws
      // NoSuchElementException.
      val setting = preferences.getInt("dark_mode_setting", -1)
      return AppAppearance.values().first { it.setting == setting }
   }

   fun getDistanceUnit(): UnitDistance {
      val preferences = defaultPreferences
      val locale = Locale.getDefault()
      // Countries that default to miles.
      val defaultUnit = if (listOf("us", "gb", "lr", "mm").any { it == locale.country.lowercase(Locale.ROOT) }) {
         UnitDistance.MILES
      } else {
         UnitDistance.KILOMETERS
      }
      val string = preferences.getString("unit_distance", defaultUnit.name)
      // The stored text must equal an entry's name, otherwise first throws NoSuchElementException.
      return UnitDistance.values().first { it.name == string }
   }

   fun getEnabledFeatures(): List<Feature> {
      val preferences = defaultPreferences
      // An absent key means every Feature, joined by ';'. An empty stored string gives an empty
      // list, and an unknown name makes valueOf throw.
      val string = preferences.getString("enabled_features", Feature.values().joinToString(";"))
      if (string != null && string.length != 0) {
         return string.split(";").map { Feature.valueOf(it) }
      }
      return emptyList()
   }

   fun getLastViewedRace(): Long? {
      val preferences = defaultPreferences
      // -1 marks no race, so a stored id of -1 reads back as null; setLastViewedRace writes -1 for
      // null.
      val value = preferences.getLong("last_viewed_race", -1L)
      if (value != -1L) {
         return value
      }
      return null
   }

   fun getLastViewedRanking(): Long? {
      val preferences = defaultPreferences
      val value = preferences.getLong("last_viewed_ranking", -1L)
      if (value != -1L) {
         return value
      }
      return null
   }

   fun getNewsletterAsked(): List<Long> {
      val preferences = defaultPreferences
      val string = preferences.getString("newsletter_asked", null)
      if (string != null && string.length != 0) {
         // Unparsable pieces become -1 instead of failing, e.g. "12;x;7" gives [12, -1, 7].
         return string.split(";").map { it.toLongOrNull() ?: -1L }
      }
      return emptyList()
   }

   fun getNewsletterRemindLaterTime(): ZonedDateTime {
      val preferences = defaultPreferences
      // An absent key reads as 0, which is the epoch instant shown in the device's zone.
      return ZonedDateTime.ofInstant(
         Instant.ofEpochMilli(preferences.getLong("newsletter_remind_later_time", 0L)),
         ZoneId.systemDefault()
      )
   }

   fun getOpenedEvents(preferences: SharedPreferences): List<Long> {
      val string = preferences.getString("opened_events", null)
      // Unlike the ';' lists, this one splits on ',' and uses toLong, so a non-numeric piece
      // throws NumberFormatException; blank text gives an empty list.
      if (string != null && !string.isBlank()) {
         return ArrayList(string.split(",").map { it.toLong() })
      }
      return emptyList()
   }

   fun getSelectedEventId(): Long? {
      val preferences = defaultPreferences
      val value = preferences.getLong("selected_event_id", -1L)
      if (value != -1L) {
         return value
      }
      return null
   }

   fun getSelectedRole(): ProfileRole? {
      // With no selected event the lookup key is -1, a key that setSelectedRole never writes.
      return getSelectedRoles()[getSelectedEventId() ?: -1L]
   }

   fun getSelectedRoles(): Map<Long, ProfileRole> {
      val preferences = defaultPreferences
      var map: Map<Long, ProfileRole>? = null
      val string = preferences.getString("selected_roles", null)
      if (string != null) {
         // The adapter is built on each call; an absent key or a null JSON result both give an
         // empty map.
         map = moshi.adapter<Map<Long, ProfileRole>>(selectedRolesType, JsonUtil.EMPTY_ANNOTATIONS, null).fromJson(string)
      }
      if (map == null) {
         return emptyMap()
      }
      return map
   }

   fun getSpeedUnit(): UnitSpeed {
      val preferences = defaultPreferences
      val locale = Locale.getDefault()
      // Countries that default to miles per hour.
      val defaultUnit = if (listOf("us", "gb", "lr", "mm").any { it == locale.country.lowercase(Locale.ROOT) }) {
         UnitSpeed.MILES_PER_HOUR
      } else {
         UnitSpeed.KILOMETERS_PER_HOUR
      }
      val string = preferences.getString("unit_speed", defaultUnit.name)
      return UnitSpeed.values().first { it.name == string }
   }

   fun getTemperatureUnit(): UnitTemperature {
      val preferences = defaultPreferences
      val locale = Locale.getDefault()
      // Countries that default to Fahrenheit.
      val defaultUnit = if (listOf("us", "bs", "lr", "ky", "pw", "fm", "mh").any { it == locale.country.lowercase(Locale.ROOT) }) {
         UnitTemperature.FAHRENHEIT
      } else {
         UnitTemperature.CELSIUS
      }
      val string = preferences.getString("unit_temperature", defaultUnit.name)
      return UnitTemperature.values().first { it.name == string }
   }

   fun getTrackingIntroShown(): List<Long> {
      val preferences = defaultPreferences
      val string = preferences.getString("tracking_intro_shown", null)
      if (string != null && string.length != 0) {
         return string.split(";").map { it.toLongOrNull() ?: -1L }
      }
      return emptyList()
   }

   fun getWelcomeShown(): List<Long> {
      val preferences = defaultPreferences
      val string = preferences.getString("welcome_shown", null)
      if (string != null && string.length != 0) {
         return string.split(";").map { it.toLongOrNull() ?: -1L }
      }
      return emptyList()
   }

   fun setLastViewedRace(lastViewedRace: Long?) {
      val preferences = defaultPreferences
      val editor = preferences.edit()
      // Null becomes -1 before the pair goes to AdjustTimelineAction.put, matching the -1 that
      // getLastViewedRace reads back as null; apply writes to disk in the background.
      AdjustTimelineAction.put(editor, Pair("last_viewed_race", lastViewedRace ?: -1L))
      editor.apply()
   }

   fun setLastViewedRanking(lastViewedRanking: Long?) {
      val preferences = defaultPreferences
      val editor = preferences.edit()
      AdjustTimelineAction.put(editor, Pair("last_viewed_ranking", lastViewedRanking ?: -1L))
      editor.apply()
   }

   fun setSelectedEventId(selectedEventId: Long?) {
      val preferences = defaultPreferences
      val editor = preferences.edit()
      // Changing the selected event changes which entry getSelectedRole reads and setSelectedRole
      // writes.
      AdjustTimelineAction.put(editor, Pair("selected_event_id", selectedEventId ?: -1L))
      editor.apply()
   }

   fun setSelectedRole(role: ProfileRole?) {
      val eventId = getSelectedEventId()
      // Without a selected event the call does nothing, so a role chosen before any event is
      // picked is not kept.
      if (eventId != null) {
         val roles = getSelectedRoles().toMutableMap()
         if (role != null) {
            // A null role removes this event's entry instead of storing null; the roles of other
            // events are kept.
            roles.put(eventId, role)
         } else {
            roles.remove(eventId)
         }
         val preferences = defaultPreferences
         val editor = preferences.edit()
         // The whole map is serialised again and replaces the previous JSON string.
         editor.putString(
            "selected_roles",
            moshi.adapter<Map<Long, ProfileRole>>(selectedRolesType, JsonUtil.EMPTY_ANNOTATIONS, null).toJson(roles)
         )
         editor.apply()
      }
   }
}
