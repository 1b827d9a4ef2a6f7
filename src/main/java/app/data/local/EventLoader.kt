/*
 * Reads at most one event row from the local database and turns it into an Event, so that it can
 * be run as a Callable. call() gets a cursor for dao.database and the prepared query, keeps one
 * index per column name, and if there is a first row converts each column into the matching Event
 * constructor argument. Dates, sports and features go through the dao's converters, the
 * application column through a Moshi adapter, the country through CountryFactory and the selfie
 * overlay through dao.toOverlayType. With no row it returns null. The mode fixed at construction
 * decides who releases query: in mode 0 finalize() does it, and in every other mode call() does it
 * after closing the cursor.
 */
package app.data.local

import android.database.Cursor
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import app.data.local.converters.EventConverters
import country.Country
import countrylookup.CountryFactory
import db.PreparedQuery
import java.time.ZonedDateTime
import java.util.concurrent.Callable
import nu.veldezo.event_core.data.model.Application
import nu.veldezo.event_core.data.model.DynamicOverlayType
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.data.model.Sport
import nu.veldezo.event_core.global.Feature

/**
 * Holds the dao whose database, converters, countryConverter and toOverlayType are used while
 * reading, the prepared query to run, and a mode flag. Only the value 0 is tested. Every other
 * value, negative or positive, takes the else branches in both call() and finalize(), so those
 * values all behave the same.
 */
class EventLoader(val dao: EventDao, val query: PreparedQuery, val mode: Int): Callable<Any?> {
    /**
     * Returns the Event built from the first row, or null when the query yields no rows. Rows
     * after the first are never read. The return type is Any? because the class implements
     * Callable<Any?>, so a caller that needs an Event has to cast the result to Event?.
     */
    override fun call(): Any? {
        // Both branches of this when convert the row the same way, column for column. The only
        // difference is in the finally blocks: the else branch also calls query.release(). A
        // change to how a column is read has to be made in both branches, or the result will
        // depend on mode.
        when(mode) {
            0 -> {
                // The cursor is obtained before the try. If this call throws, there is no cursor
                // to close and the exception leaves call() directly. Once this line succeeds,
                // every exit path runs through the finally block that closes the cursor, including
                // the IllegalStateException throws further down.
                val _cursor: Cursor = c_2.F(dao.database, query, false)
                try {
                    // All 37 column indices are taken before moveToFirst and kept in locals, and
                    // the reading code below refers only to these positions. Adding a column to
                    // Event therefore means three changes in step: a lookup here, a read below,
                    // and a new argument in the Event constructor call.
                    val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
                    val _cursorIndexOfName: Int = b_2.Y(_cursor, "name")
                    val _cursorIndexOfImageUrl: Int = b_2.Y(_cursor, "image_url")
                    val _cursorIndexOfLogoUrl: Int = b_2.Y(_cursor, "logo_url")
                    val _cursorIndexOfTimelineWelcomeImageUrl: Int = b_2.Y(_cursor, "timeline_welcome_image_url")
                    val _cursorIndexOfTimelineWelcomeTitle: Int = b_2.Y(_cursor, "timeline_welcome_title")
                    val _cursorIndexOfTimelineWelcomeText: Int = b_2.Y(_cursor, "timeline_welcome_text")
                    val _cursorIndexOfTrackingImageUrl: Int = b_2.Y(_cursor, "tracking_image_url")
                    val _cursorIndexOfLiveTrackingTitle: Int = b_2.Y(_cursor, "live_tracking_title")
                    val _cursorIndexOfLiveTrackingText: Int = b_2.Y(_cursor, "live_tracking_text")
                    val _cursorIndexOfDateFrom: Int = b_2.Y(_cursor, "date_from")
                    val _cursorIndexOfDateTo: Int = b_2.Y(_cursor, "date_to")
                    val _cursorIndexOfColorPrimary: Int = b_2.Y(_cursor, "color_primary")
                    val _cursorIndexOfColorSecondary: Int = b_2.Y(_cursor, "color_secondary")
                    val _cursorIndexOfColorPrimaryDark: Int = b_2.Y(_cursor, "color_primary_dark")
                    val _cursorIndexOfColorSecondaryDark: Int = b_2.Y(_cursor, "color_secondary_dark")
                    val _cursorIndexOfCity: Int = b_2.Y(_cursor, "city")
                    val _cursorIndexOfCountry: Int = b_2.Y(_cursor, "country")
                    val _cursorIndexOfLatitude: Int = b_2.Y(_cursor, "latitude")
                    val _cursorIndexOfLongitude: Int = b_2.Y(_cursor, "longitude")
                    val _cursorIndexOfDescription: Int = b_2.Y(_cursor, "description")
                    val _cursorIndexOfAllSports: Int = b_2.Y(_cursor, "all_sports")
                    val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
                    val _cursorIndexOfRegisterUrl: Int = b_2.Y(_cursor, "register_url")
                    val _cursorIndexOfWebsite: Int = b_2.Y(_cursor, "website")
                    val _cursorIndexOfActiveRunnerCount: Int = b_2.Y(_cursor,
                            "active_runner_count")
                    val _cursorIndexOfApplication: Int = b_2.Y(_cursor, "application")
                    val _cursorIndexOfIsFavorite: Int = b_2.Y(_cursor, "is_favorite")
                    val _cursorIndexOfPrivacyPolicyUrl: Int = b_2.Y(_cursor,
                            "privacy_policy_url")
                    val _cursorIndexOfTermsConditionsUrl: Int = b_2.Y(_cursor,
                            "terms_conditions_url")
                    val _cursorIndexOfSelfieOverlayType: Int = b_2.Y(_cursor,
                            "selfie_overlay_type")
                    val _cursorIndexOfResultsUrl: Int = b_2.Y(_cursor, "results_url")
                    val _cursorIndexOfFeatures: Int = b_2.Y(_cursor, "features")
                    val _cursorIndexOfAccessDenied: Int = b_2.Y(_cursor, "access_denied")
                    val _cursorIndexOfHideCountryOption: Int = b_2.Y(_cursor,
                            "hide_country_option")
                    val _cursorIndexOfExternalLink: Int = b_2.Y(_cursor, "external_link")
                    val _cursorIndexOfCloseCode: Int = b_2.Y(_cursor, "close_code")
                    // _result is assigned exactly once in each arm of the following if, which is
                    // what lets it be a val declared without an initial value.
                    val _result: Event?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // id and name are read without an isNull check because Event takes them as
                        // non-null values. Every optional text column after them is guarded by
                        // isNull first.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        val _tmpLogoUrl: String?
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl)
                        }
                        val _tmpTimelineWelcomeImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl = null
                        } else {
                            _tmpTimelineWelcomeImageUrl = _cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl)
                        }
                        val _tmpTimelineWelcomeTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle = null
                        } else {
                            _tmpTimelineWelcomeTitle = _cursor.getString(_cursorIndexOfTimelineWelcomeTitle)
                        }
                        val _tmpTimelineWelcomeText: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText = null
                        } else {
                            _tmpTimelineWelcomeText = _cursor.getString(_cursorIndexOfTimelineWelcomeText)
                        }
                        val _tmpTrackingImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl = null
                        } else {
                            _tmpTrackingImageUrl = _cursor.getString(_cursorIndexOfTrackingImageUrl)
                        }
                        val _tmpLiveTrackingTitle: String?
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle = null
                        } else {
                            _tmpLiveTrackingTitle = _cursor.getString(_cursorIndexOfLiveTrackingTitle)
                        }
                        val _tmpLiveTrackingText: String?
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText = null
                        } else {
                            _tmpLiveTrackingText = _cursor.getString(_cursorIndexOfLiveTrackingText)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateFrom)
                        }
                        val _tmpDateFrom: ZonedDateTime?
                        _tmpDateFrom = dao.converters.value.toZonedDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTo)
                        }
                        val _tmpDateTo: ZonedDateTime?
                        _tmpDateTo = dao.converters.value.toZonedDateTime(_tmp_1)
                        val _tmpColorPrimary: String?
                        if (_cursor.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary = null
                        } else {
                            _tmpColorPrimary = _cursor.getString(_cursorIndexOfColorPrimary)
                        }
                        val _tmpColorSecondary: String?
                        if (_cursor.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary = null
                        } else {
                            _tmpColorSecondary = _cursor.getString(_cursorIndexOfColorSecondary)
                        }
                        val _tmpColorPrimaryDark: String?
                        if (_cursor.isNull(_cursorIndexOfColorPrimaryDark)) {
                            _tmpColorPrimaryDark = null
                        } else {
                            _tmpColorPrimaryDark = _cursor.getString(_cursorIndexOfColorPrimaryDark)
                        }
                        val _tmpColorSecondaryDark: String?
                        if (_cursor.isNull(_cursorIndexOfColorSecondaryDark)) {
                            _tmpColorSecondaryDark = null
                        } else {
                            _tmpColorSecondaryDark = _cursor.getString(_cursorIndexOfColorSecondaryDark)
                        }
                        val _tmpCity: String?
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity)
                        }
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCountry)
                        }
                        // initialises the lazy country converter
                        dao.countryConverter.value
                        val _tmpCountry: Country?
                        _tmpCountry = _tmp_2?.let { CountryFactory.create(_tmp_2) }
                        val _tmpLatitude: Double?
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAllSports)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAllSports)
                        }
                        val _tmpSports: List<Sport>?
                        _tmpSports = dao.converters.value.toSports(_tmp_3)
                        if (_tmpSports == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sport>', but it was NULL.")
                        }
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfState)
                        }
                        val _tmpState: RaceState?
                        _tmpState = EventConverters.toRaceState(_tmp_4)
                        if (_tmpState == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        }
                        val _tmpRegisterUrl: String?
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl = null
                        } else {
                            _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                        }
                        val _tmpWebsite: String?
                        if (_cursor.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
                        }
                        val _tmpActiveRunnerCount: Int?
                        if (_cursor.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null
                        } else {
                            _tmpActiveRunnerCount = _cursor.getInt(_cursorIndexOfActiveRunnerCount)
                        }
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfApplication)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfApplication)
                        }
                        // The application column holds JSON text parsed by the Moshi adapter taken
                        // from the converters. A NULL column skips parsing and yields null. Text
                        // that Moshi cannot parse throws out of call(), and the cursor is closed
                        // on the way out.
                        val _tmpConverters: EventConverters = dao.converters.value
                        val _tmpApplication: Application?
                        if (_tmp_5 != null) {
                            _tmpApplication = _tmpConverters.moshi.adapter(Application::class.java).fromJson(_tmp_5)
                        } else {
                            _tmpApplication = null
                        }
                        val _tmpIsFavorite: Boolean
                        val _tmp_6: Int
                        // Flag columns are stored as integers and read without an isNull check.
                        // Any non-zero value counts as true: 1 or 2 give true, and 0 gives false.
                        // access_denied and hide_country_option follow the same rule further down.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite)
                        _tmpIsFavorite = _tmp_6 != 0
                        val _tmpPrivacyPolicyUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl = null
                        } else {
                            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl)
                        }
                        val _tmpTermsConditionsUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl = null
                        } else {
                            _tmpTermsConditionsUrl = _cursor.getString(_cursorIndexOfTermsConditionsUrl)
                        }
                        val _tmpSelfieOverlayType: DynamicOverlayType?
                        if (_cursor.isNull(_cursorIndexOfSelfieOverlayType)) {
                            _tmpSelfieOverlayType = null
                        } else {
                            val _tmp_7: String
                            _tmp_7 = _cursor.getString(_cursorIndexOfSelfieOverlayType)
                            _tmpSelfieOverlayType = dao.toOverlayType(_tmp_7)
                        }
                        val _tmpResultsUrl: String?
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl)
                        }
                        val _tmp_8: String?
                        if (_cursor.isNull(_cursorIndexOfFeatures)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfFeatures)
                        }
                        val _tmpFeatures: List<Feature>?
                        _tmpFeatures = dao.converters.value.toFeatures(_tmp_8)
                        if (_tmpFeatures == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.global.Feature>', but it was NULL.")
                        }
                        val _tmpAccessDenied: Boolean
                        val _tmp_9: Int
                        // The same integer-to-Boolean rule as is_favorite applies: any non-zero
                        // value is true. Here 0 means access is not denied.
                        _tmp_9 = _cursor.getInt(_cursorIndexOfAccessDenied)
                        _tmpAccessDenied = _tmp_9 != 0
                        val _tmpHideCountryOption: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_cursorIndexOfHideCountryOption)
                        _tmpHideCountryOption = _tmp_10 != 0
                        val _tmpExternalLink: String?
                        if (_cursor.isNull(_cursorIndexOfExternalLink)) {
                            _tmpExternalLink = null
                        } else {
                            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink)
                        }
                        val _tmpCloseCode: String?
                        if (_cursor.isNull(_cursorIndexOfCloseCode)) {
                            _tmpCloseCode = null
                        } else {
                            _tmpCloseCode = _cursor.getString(_cursorIndexOfCloseCode)
                        }
                        // The arguments are positional, and their order must match Event's
                        // parameter order. There are 37 values, matching the 37 indices taken
                        // above. Adding or reordering a field means changing the lookup, the read
                        // and this position together, in both branches.
                        _result =
                                Event(_tmpId,_tmpName,_tmpImageUrl,_tmpLogoUrl,_tmpTimelineWelcomeImageUrl,_tmpTimelineWelcomeTitle,_tmpTimelineWelcomeText,_tmpTrackingImageUrl,_tmpLiveTrackingTitle,_tmpLiveTrackingText,_tmpDateFrom,_tmpDateTo,_tmpColorPrimary,_tmpColorSecondary,_tmpColorPrimaryDark,_tmpColorSecondaryDark,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpSports,_tmpState,_tmpRegisterUrl,_tmpWebsite,_tmpActiveRunnerCount,_tmpApplication,_tmpIsFavorite,_tmpPrivacyPolicyUrl,_tmpTermsConditionsUrl,_tmpSelfieOverlayType,_tmpResultsUrl,_tmpFeatures,_tmpAccessDenied,_tmpHideCountryOption,_tmpExternalLink,_tmpCloseCode)
                    } else {
                        _result = null
                    }
                    // The return expression is evaluated before the finally block runs. The cursor
                    // is therefore closed after _result has been built from it, but before the
                    // caller receives the Event.
                    return _result
                } finally {
                    // In mode 0 only the cursor is closed here. query is left unreleased, and
                    // finalize() is the only place that releases it for this mode.
                    _cursor.close()
                }
            }
            else -> {
                // Every mode other than 0 comes here. The reading code matches the mode 0 branch
                // column for column. The one difference is the finally block, which also releases
                // query after closing the cursor.
                val _cursor: Cursor = c_2.F(dao.database, query, false)
                try {
                    // As in mode 0, all indices are taken before the row is positioned. A renamed
                    // or added column must be changed here as well as in the mode 0 branch, or the
                    // two modes will read different rows into Event.
                    val _cursorIndexOfId: Int = b_2.Y(_cursor, "id")
                    val _cursorIndexOfName: Int = b_2.Y(_cursor, "name")
                    val _cursorIndexOfImageUrl: Int = b_2.Y(_cursor, "image_url")
                    val _cursorIndexOfLogoUrl: Int = b_2.Y(_cursor, "logo_url")
                    val _cursorIndexOfTimelineWelcomeImageUrl: Int = b_2.Y(_cursor, "timeline_welcome_image_url")
                    val _cursorIndexOfTimelineWelcomeTitle: Int = b_2.Y(_cursor, "timeline_welcome_title")
                    val _cursorIndexOfTimelineWelcomeText: Int = b_2.Y(_cursor, "timeline_welcome_text")
                    val _cursorIndexOfTrackingImageUrl: Int = b_2.Y(_cursor, "tracking_image_url")
                    val _cursorIndexOfLiveTrackingTitle: Int = b_2.Y(_cursor, "live_tracking_title")
                    val _cursorIndexOfLiveTrackingText: Int = b_2.Y(_cursor, "live_tracking_text")
                    val _cursorIndexOfDateFrom: Int = b_2.Y(_cursor, "date_from")
                    val _cursorIndexOfDateTo: Int = b_2.Y(_cursor, "date_to")
                    val _cursorIndexOfColorPrimary: Int = b_2.Y(_cursor, "color_primary")
                    val _cursorIndexOfColorSecondary: Int = b_2.Y(_cursor, "color_secondary")
                    val _cursorIndexOfColorPrimaryDark: Int = b_2.Y(_cursor, "color_primary_dark")
                    val _cursorIndexOfColorSecondaryDark: Int = b_2.Y(_cursor, "color_secondary_dark")
                    val _cursorIndexOfCity: Int = b_2.Y(_cursor, "city")
                    val _cursorIndexOfCountry: Int = b_2.Y(_cursor, "country")
                    val _cursorIndexOfLatitude: Int = b_2.Y(_cursor, "latitude")
                    val _cursorIndexOfLongitude: Int = b_2.Y(_cursor, "longitude")
                    val _cursorIndexOfDescription: Int = b_2.Y(_cursor, "description")
                    val _cursorIndexOfAllSports: Int = b_2.Y(_cursor, "all_sports")
                    val _cursorIndexOfState: Int = b_2.Y(_cursor, "state")
                    val _cursorIndexOfRegisterUrl: Int = b_2.Y(_cursor, "register_url")
                    val _cursorIndexOfWebsite: Int = b_2.Y(_cursor, "website")
                    val _cursorIndexOfActiveRunnerCount: Int = b_2.Y(_cursor,
                            "active_runner_count")
                    val _cursorIndexOfApplication: Int = b_2.Y(_cursor, "application")
                    val _cursorIndexOfIsFavorite: Int = b_2.Y(_cursor, "is_favorite")
                    val _cursorIndexOfPrivacyPolicyUrl: Int = b_2.Y(_cursor,
                            "privacy_policy_url")
                    val _cursorIndexOfTermsConditionsUrl: Int = b_2.Y(_cursor,
                            "terms_conditions_url")
                    val _cursorIndexOfSelfieOverlayType: Int = b_2.Y(_cursor,
                            "selfie_overlay_type")
                    val _cursorIndexOfResultsUrl: Int = b_2.Y(_cursor, "results_url")
                    val _cursorIndexOfFeatures: Int = b_2.Y(_cursor, "features")
                    val _cursorIndexOfAccessDenied: Int = b_2.Y(_cursor, "access_denied")
                    val _cursorIndexOfHideCountryOption: Int = b_2.Y(_cursor,
                            "hide_country_option")
                    val _cursorIndexOfExternalLink: Int = b_2.Y(_cursor, "external_link")
                    val _cursorIndexOfCloseCode: Int = b_2.Y(_cursor, "close_code")
                    val _result: Event?
                    if (_cursor.moveToFirst()) {
                        val _tmpId: Long
                        // As in the other branch, id and name are read straight into non-null
                        // locals with no isNull guard.
                        _tmpId = _cursor.getLong(_cursorIndexOfId)
                        val _tmpName: String
                        _tmpName = _cursor.getString(_cursorIndexOfName)
                        val _tmpImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
                        }
                        val _tmpLogoUrl: String?
                        if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
                            _tmpLogoUrl = null
                        } else {
                            _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl)
                        }
                        val _tmpTimelineWelcomeImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeImageUrl)) {
                            _tmpTimelineWelcomeImageUrl = null
                        } else {
                            _tmpTimelineWelcomeImageUrl = _cursor.getString(_cursorIndexOfTimelineWelcomeImageUrl)
                        }
                        val _tmpTimelineWelcomeTitle: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeTitle)) {
                            _tmpTimelineWelcomeTitle = null
                        } else {
                            _tmpTimelineWelcomeTitle = _cursor.getString(_cursorIndexOfTimelineWelcomeTitle)
                        }
                        val _tmpTimelineWelcomeText: String?
                        if (_cursor.isNull(_cursorIndexOfTimelineWelcomeText)) {
                            _tmpTimelineWelcomeText = null
                        } else {
                            _tmpTimelineWelcomeText = _cursor.getString(_cursorIndexOfTimelineWelcomeText)
                        }
                        val _tmpTrackingImageUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTrackingImageUrl)) {
                            _tmpTrackingImageUrl = null
                        } else {
                            _tmpTrackingImageUrl = _cursor.getString(_cursorIndexOfTrackingImageUrl)
                        }
                        val _tmpLiveTrackingTitle: String?
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingTitle)) {
                            _tmpLiveTrackingTitle = null
                        } else {
                            _tmpLiveTrackingTitle = _cursor.getString(_cursorIndexOfLiveTrackingTitle)
                        }
                        val _tmpLiveTrackingText: String?
                        if (_cursor.isNull(_cursorIndexOfLiveTrackingText)) {
                            _tmpLiveTrackingText = null
                        } else {
                            _tmpLiveTrackingText = _cursor.getString(_cursorIndexOfLiveTrackingText)
                        }
                        val _tmp: String?
                        if (_cursor.isNull(_cursorIndexOfDateFrom)) {
                            _tmp = null
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfDateFrom)
                        }
                        val _tmpDateFrom: ZonedDateTime?
                        _tmpDateFrom = dao.converters.value.toZonedDateTime(_tmp)
                        val _tmp_1: String?
                        if (_cursor.isNull(_cursorIndexOfDateTo)) {
                            _tmp_1 = null
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfDateTo)
                        }
                        val _tmpDateTo: ZonedDateTime?
                        _tmpDateTo = dao.converters.value.toZonedDateTime(_tmp_1)
                        val _tmpColorPrimary: String?
                        if (_cursor.isNull(_cursorIndexOfColorPrimary)) {
                            _tmpColorPrimary = null
                        } else {
                            _tmpColorPrimary = _cursor.getString(_cursorIndexOfColorPrimary)
                        }
                        val _tmpColorSecondary: String?
                        if (_cursor.isNull(_cursorIndexOfColorSecondary)) {
                            _tmpColorSecondary = null
                        } else {
                            _tmpColorSecondary = _cursor.getString(_cursorIndexOfColorSecondary)
                        }
                        val _tmpColorPrimaryDark: String?
                        if (_cursor.isNull(_cursorIndexOfColorPrimaryDark)) {
                            _tmpColorPrimaryDark = null
                        } else {
                            _tmpColorPrimaryDark = _cursor.getString(_cursorIndexOfColorPrimaryDark)
                        }
                        val _tmpColorSecondaryDark: String?
                        if (_cursor.isNull(_cursorIndexOfColorSecondaryDark)) {
                            _tmpColorSecondaryDark = null
                        } else {
                            _tmpColorSecondaryDark = _cursor.getString(_cursorIndexOfColorSecondaryDark)
                        }
                        val _tmpCity: String?
                        if (_cursor.isNull(_cursorIndexOfCity)) {
                            _tmpCity = null
                        } else {
                            _tmpCity = _cursor.getString(_cursorIndexOfCity)
                        }
                        val _tmp_2: String?
                        if (_cursor.isNull(_cursorIndexOfCountry)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfCountry)
                        }
                        // initialises the lazy country converter
                        dao.countryConverter.value
                        val _tmpCountry: Country?
                        _tmpCountry = _tmp_2?.let { CountryFactory.create(_tmp_2) }
                        val _tmpLatitude: Double?
                        if (_cursor.isNull(_cursorIndexOfLatitude)) {
                            _tmpLatitude = null
                        } else {
                            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude)
                        }
                        val _tmpLongitude: Double?
                        if (_cursor.isNull(_cursorIndexOfLongitude)) {
                            _tmpLongitude = null
                        } else {
                            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude)
                        }
                        val _tmpDescription: String?
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpDescription = null
                        } else {
                            _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
                        }
                        val _tmp_3: String?
                        if (_cursor.isNull(_cursorIndexOfAllSports)) {
                            _tmp_3 = null
                        } else {
                            _tmp_3 = _cursor.getString(_cursorIndexOfAllSports)
                        }
                        val _tmpSports: List<Sport>?
                        _tmpSports = dao.converters.value.toSports(_tmp_3)
                        if (_tmpSports == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.`data`.model.Sport>', but it was NULL.")
                        }
                        val _tmp_4: String?
                        if (_cursor.isNull(_cursorIndexOfState)) {
                            _tmp_4 = null
                        } else {
                            _tmp_4 = _cursor.getString(_cursorIndexOfState)
                        }
                        val _tmpState: RaceState?
                        _tmpState = EventConverters.toRaceState(_tmp_4)
                        if (_tmpState == null) {
                            throw IllegalStateException("Expected NON-NULL 'nu.veldezo.event_core.`data`.model.RaceState', but it was NULL.")
                        }
                        val _tmpRegisterUrl: String?
                        if (_cursor.isNull(_cursorIndexOfRegisterUrl)) {
                            _tmpRegisterUrl = null
                        } else {
                            _tmpRegisterUrl = _cursor.getString(_cursorIndexOfRegisterUrl)
                        }
                        val _tmpWebsite: String?
                        if (_cursor.isNull(_cursorIndexOfWebsite)) {
                            _tmpWebsite = null
                        } else {
                            _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite)
                        }
                        val _tmpActiveRunnerCount: Int?
                        if (_cursor.isNull(_cursorIndexOfActiveRunnerCount)) {
                            _tmpActiveRunnerCount = null
                        } else {
                            _tmpActiveRunnerCount = _cursor.getInt(_cursorIndexOfActiveRunnerCount)
                        }
                        val _tmp_5: String?
                        if (_cursor.isNull(_cursorIndexOfApplication)) {
                            _tmp_5 = null
                        } else {
                            _tmp_5 = _cursor.getString(_cursorIndexOfApplication)
                        }
                        val _tmpConverters: EventConverters = dao.converters.value
                        val _tmpApplication: Application?
                        if (_tmp_5 != null) {
                            // JSON parsing goes through the same Moshi adapter as in mode 0, and a
                            // parse failure leaves call() through the finally block below.
                            _tmpApplication = _tmpConverters.moshi.adapter(Application::class.java).fromJson(_tmp_5)
                        } else {
                            _tmpApplication = null
                        }
                        val _tmpIsFavorite: Boolean
                        val _tmp_6: Int
                        // The integer flag becomes a Boolean by comparing with zero. There is no
                        // isNull guard, so the value getInt gives for this column is used as it
                        // is.
                        _tmp_6 = _cursor.getInt(_cursorIndexOfIsFavorite)
                        _tmpIsFavorite = _tmp_6 != 0
                        val _tmpPrivacyPolicyUrl: String?
                        if (_cursor.isNull(_cursorIndexOfPrivacyPolicyUrl)) {
                            _tmpPrivacyPolicyUrl = null
                        } else {
                            _tmpPrivacyPolicyUrl = _cursor.getString(_cursorIndexOfPrivacyPolicyUrl)
                        }
                        val _tmpTermsConditionsUrl: String?
                        if (_cursor.isNull(_cursorIndexOfTermsConditionsUrl)) {
                            _tmpTermsConditionsUrl = null
                        } else {
                            _tmpTermsConditionsUrl = _cursor.getString(_cursorIndexOfTermsConditionsUrl)
                        }
                        val _tmpSelfieOverlayType: DynamicOverlayType?
                        if (_cursor.isNull(_cursorIndexOfSelfieOverlayType)) {
                            // A NULL overlay column never reaches dao.toOverlayType, exactly as in
                            // the mode 0 branch.
                            _tmpSelfieOverlayType = null
                        } else {
                            val _tmp_7: String
                            _tmp_7 = _cursor.getString(_cursorIndexOfSelfieOverlayType)
                            _tmpSelfieOverlayType = dao.toOverlayType(_tmp_7)
                        }
                        val _tmpResultsUrl: String?
                        if (_cursor.isNull(_cursorIndexOfResultsUrl)) {
                            _tmpResultsUrl = null
                        } else {
                            _tmpResultsUrl = _cursor.getString(_cursorIndexOfResultsUrl)
                        }
                        val _tmp_8: String?
                        if (_cursor.isNull(_cursorIndexOfFeatures)) {
                            _tmp_8 = null
                        } else {
                            _tmp_8 = _cursor.getString(_cursorIndexOfFeatures)
                        }
                        val _tmpFeatures: List<Feature>?
                        _tmpFeatures = dao.converters.value.toFeatures(_tmp_8)
                        if (_tmpFeatures == null) {
                            throw IllegalStateException("Expected NON-NULL 'kotlin.collections.List<nu.veldezo.event_core.global.Feature>', but it was NULL.")
                        }
                        val _tmpAccessDenied: Boolean
                        val _tmp_9: Int
                        _tmp_9 = _cursor.getInt(_cursorIndexOfAccessDenied)
                        _tmpAccessDenied = _tmp_9 != 0
                        val _tmpHideCountryOption: Boolean
                        val _tmp_10: Int
                        _tmp_10 = _cursor.getInt(_cursorIndexOfHideCountryOption)
                        _tmpHideCountryOption = _tmp_10 != 0
                        val _tmpExternalLink: String?
                        if (_cursor.isNull(_cursorIndexOfExternalLink)) {
                            _tmpExternalLink = null
                        } else {
                            _tmpExternalLink = _cursor.getString(_cursorIndexOfExternalLink)
                        }
                        val _tmpCloseCode: String?
                        if (_cursor.isNull(_cursorIndexOfCloseCode)) {
                            _tmpCloseCode = null
                        } else {
                            _tmpCloseCode = _cursor.getString(_cursorIndexOfCloseCode)
                        }
                        // The same 37 positional arguments, in the same order as the mode 0
                        // branch. The two constructor calls must be kept identical.
                        _result =
                                Event(_tmpId,_tmpName,_tmpImageUrl,_tmpLogoUrl,_tmpTimelineWelcomeImageUrl,_tmpTimelineWelcomeTitle,_tmpTimelineWelcomeText,_tmpTrackingImageUrl,_tmpLiveTrackingTitle,_tmpLiveTrackingText,_tmpDateFrom,_tmpDateTo,_tmpColorPrimary,_tmpColorSecondary,_tmpColorPrimaryDark,_tmpColorSecondaryDark,_tmpCity,_tmpCountry,_tmpLatitude,_tmpLongitude,_tmpDescription,_tmpSports,_tmpState,_tmpRegisterUrl,_tmpWebsite,_tmpActiveRunnerCount,_tmpApplication,_tmpIsFavorite,_tmpPrivacyPolicyUrl,_tmpTermsConditionsUrl,_tmpSelfieOverlayType,_tmpResultsUrl,_tmpFeatures,_tmpAccessDenied,_tmpHideCountryOption,_tmpExternalLink,_tmpCloseCode)
                    } else {
                        _result = null
                    }
                    // As in mode 0, the finally block runs after this value is computed and before
                    // it reaches the caller.
                    return _result
                } finally {
                    // The cursor is closed before the query is released. Both steps run on every
                    // exit from the try, including the IllegalStateException throws and parse
                    // failures above.
                    _cursor.close()
                    // Because release happens here, each call() in this mode releases query once
                    // when it finishes, whatever the outcome. finalize() does nothing for this
                    // mode.
                    query.release()
                }
            }
        }
    }

    /**
     * Complements call(): in mode 0 the query is released only here, and in any other mode only at
     * the end of call(). No mode releases it in both places. Nothing in this class calls
     * finalize() itself.
     */
    fun finalize() {
        when(mode) {
            0 -> {
                query.release()
            }
            else -> {
                // in this mode the query is released at the end of call()
            }
        }
    }
}
