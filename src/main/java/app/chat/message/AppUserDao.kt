/*
 * Reads and writes the single app-user row. update hands an AppUser to updateAdapter between
 * paired database calls, and getAppUser loads the row whose internalAppUserId is 0 into a fresh
 * AppUser, or returns null when there is none. The read fills the object one field at a time from
 * a Cursor. Each profile field goes through trackUserDataChange before it is assigned, and each
 * device or permission field goes through trackDeviceParameterChange, while apiToken and publicId
 * skip both. The cursor is closed and the query's h is called in a finally block, on success and
 * on failure alike.
 */
package app.chat.message

import android.database.Cursor
import android.support.v4.media.session.b_2
import androidx.camera.core.c_2
import converters.DateConverter
import converters.PermissionStateConverter
import app.data.enums.PermissionState
import converter.ListConverter
import app.data.local.EntityUpdateAdapter
import app.data.model.AppUser
import app.data.local.DaoAdapter
import com.starlightideas.close.persistence.CloseDatabase_Impl
import java.util.Date

/**
 * Both methods work on the database passed in here. The adapters and converters below are built
 * once per DAO with that same database, so one DAO instance reuses them across every call.
 */
class AppUserDao(val database: CloseDatabase_Impl) {
    /**
     * getAppUser calls this instance's toList to turn the preferredLanguages text, or null for a
     * NULL column, into the list it assigns to the user.
     */
    val listConverter = ListConverter(1)
    val permissionStateConverter = PermissionStateConverter(26)
    val databaseAdapter = DaoAdapter(this, database, 24)
    /**
     * update delegates the write to this adapter. It is built with this DAO and the same database
     * that getAppUser reads from.
     */
    val updateAdapter = EntityUpdateAdapter(this, database, 3)

    fun update(user: AppUser) {
        val _db = database
        // b and c are called before the try, so if either one throws, l is never reached.
        _db.b()
        _db.c()
        try {
            updateAdapter.update(user)
            // p is reached only if updateAdapter.update returns normally. If update throws, p is
            // skipped and the exception propagates after l runs.
            _db.p()
        } finally {
            // l runs on both the normal path and the throwing path, so each c call made in update
            // is matched by exactly one l call.
            _db.l()
        }
    }

    fun getAppUser(): AppUser? {
        // The filter is fixed and binds no arguments. Only the first matching row is read, because
        // the cursor is moved once with moveToFirst and never advanced, so any further rows with
        // internalAppUserId 0 are ignored.
        val _query = u4.c_2.a(0, "SELECT * FROM app_user where internalAppUserId = 0")
        val _db = database
        _db.b()
        // The cursor is opened before the try, so if opening fails, neither the close nor the h
        // call in the finally block runs.
        val _cursor: Cursor = c_2.F(_db, _query, false)
        try {
            // All column indexes are looked up by name before any row is read, and every getter
            // below reuses them. Renaming a column in the table means changing its string here as
            // well.
            val _cursorIndexOfInternalAppUserId: Int = b_2.Y(_cursor, "internalAppUserId")
            val _cursorIndexOfUserId: Int = b_2.Y(_cursor, "userId")
            val _cursorIndexOfNickname: Int = b_2.Y(_cursor, "nickname")
            val _cursorIndexOfDateOfBirth: Int = b_2.Y(_cursor, "dateOfBirth")
            val _cursorIndexOfCountryCode: Int = b_2.Y(_cursor, "countryCode")
            val _cursorIndexOfPhoneNumberCountryCode: Int = b_2.Y(_cursor, "phoneNumberCountryCode")
            val _cursorIndexOfPhoneNumber: Int = b_2.Y(_cursor, "phoneNumber")
            val _cursorIndexOfPreferredLanguages: Int = b_2.Y(_cursor, "preferredLanguages")
            val _cursorIndexOfApiToken: Int = b_2.Y(_cursor, "apiToken")
            val _cursorIndexOfPublicId: Int = b_2.Y(_cursor, "publicId")
            val _cursorIndexOfDeviceDescription: Int = b_2.Y(_cursor, "deviceDescription")
            val _cursorIndexOfFirebaseToken: Int = b_2.Y(_cursor, "firebaseToken")
            val _cursorIndexOfAskedForCameraPermission: Int = b_2.Y(_cursor, "askedForCameraPermission")
            val _cursorIndexOfAskedForContactPermission: Int = b_2.Y(_cursor, "askedForContactPermission")
            val _cursorIndexOfAskedForLocationPermission: Int = b_2.Y(_cursor, "askedForLocationPermission")
            val _cursorIndexOfAskedForReadExternalStoragePermission: Int = b_2.Y(_cursor, "askedForReadExternalStoragePermission")
            val _cursorIndexOfCanReceivePushNotifications: Int = b_2.Y(_cursor, "canReceivePushNotifications")
            val _cursorIndexOfCanUseLocationServicesAlways: Int = b_2.Y(_cursor, "canUseLocationServicesAlways")
            val _cursorIndexOfCanUseLocationServicesWhenInUse: Int = b_2.Y(_cursor, "canUseLocationServicesWhenInUse")
            val _cursorIndexOfCanAccessContacts: Int = b_2.Y(_cursor, "canAccessContacts")
            val _cursorIndexOfCanAccessCamera: Int = b_2.Y(_cursor, "canAccessCamera")
            val _cursorIndexOfCanAccessMedia: Int = b_2.Y(_cursor, "canAccessMedia")
            val _cursorIndexOfHasLocationServicesEnabled: Int = b_2.Y(_cursor, "hasLocationServicesEnabled")
            val _cursorIndexOfAppVersion: Int = b_2.Y(_cursor, "appVersion")
            val _cursorIndexOfAppUserDataChanged: Int = b_2.Y(_cursor, "appUserDataChanged")
            val _cursorIndexOfDeviceParametersChanged: Int = b_2.Y(_cursor, "deviceParametersChanged")
            // _result stays null when no row matches, so a missing user reaches the caller as null
            // rather than as an exception.
            val _result: AppUser?
            if (_cursor.moveToFirst()) {
                // The column is read as a Short and then narrowed to Byte, which keeps only the
                // low 8 bits. The 0 that the query filter requires stays 0, but a stored 300 would
                // become 44.
                val _tmpInternalAppUserId: Byte = _cursor.getShort(_cursorIndexOfInternalAppUserId).toByte()
                // The AppUser is built from the id alone. Every other field is set afterwards,
                // each one after its tracking call, so each tracking call sees whatever value the
                // fresh AppUser holds as the old value.
                val _item = AppUser(_tmpInternalAppUserId)
                // Each tracked field reports its old and new value before it is set.
                val _tmpUserId: Long?
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null
                } else {
                    _tmpUserId = _cursor.getLong(_cursorIndexOfUserId)
                }
                _item.trackUserDataChange(_item.userId, _tmpUserId)
                _item.userId = _tmpUserId
                val _tmpNickname: String?
                if (_cursor.isNull(_cursorIndexOfNickname)) {
                    _tmpNickname = null
                } else {
                    _tmpNickname = _cursor.getString(_cursorIndexOfNickname)
                }
                _item.trackUserDataChange(_item.nickname, _tmpNickname)
                _item.nickname = _tmpNickname
                // For a NULL column, null is passed to DateConverter.toDate. Otherwise the stored
                // Long is passed, and the resulting Date? is tracked and assigned like the other
                // profile fields.
                val _tmpDateOfBirth: Date? = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfDateOfBirth)) null else _cursor.getLong(_cursorIndexOfDateOfBirth))
                _item.trackUserDataChange(_item.dateOfBirth, _tmpDateOfBirth)
                _item.dateOfBirth = _tmpDateOfBirth
                val _tmpCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                    _tmpCountryCode = null
                } else {
                    _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode)
                }
                _item.trackUserDataChange(_item.countryCode, _tmpCountryCode)
                _item.countryCode = _tmpCountryCode
                val _tmpPhoneNumberCountryCode: String?
                if (_cursor.isNull(_cursorIndexOfPhoneNumberCountryCode)) {
                    _tmpPhoneNumberCountryCode = null
                } else {
                    _tmpPhoneNumberCountryCode = _cursor.getString(_cursorIndexOfPhoneNumberCountryCode)
                }
                _item.trackUserDataChange(_item.phoneNumberCountryCode, _tmpPhoneNumberCountryCode)
                _item.phoneNumberCountryCode = _tmpPhoneNumberCountryCode
                val _tmpPhoneNumber: String?
                if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
                    _tmpPhoneNumber = null
                } else {
                    _tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
                }
                _item.trackUserDataChange(_item.phoneNumber, _tmpPhoneNumber)
                _item.phoneNumber = _tmpPhoneNumber
                // preferredLanguages is stored in a single text column. The raw String?, or null
                // for NULL, is handed to listConverter.toList before tracking.
                val _tmp: String? = if (_cursor.isNull(_cursorIndexOfPreferredLanguages)) null else _cursor.getString(_cursorIndexOfPreferredLanguages)
                val _tmpPreferredLanguages = listConverter.toList(_tmp)
                _item.trackUserDataChange(_item.preferredLanguages, _tmpPreferredLanguages)
                _item.preferredLanguages = _tmpPreferredLanguages
                // apiToken and publicId are assigned directly, with no call to either tracker, so
                // loading them reports no change through trackUserDataChange or
                // trackDeviceParameterChange.
                _item.apiToken = if (_cursor.isNull(_cursorIndexOfApiToken)) null else _cursor.getString(_cursorIndexOfApiToken)
                _item.publicId = if (_cursor.isNull(_cursorIndexOfPublicId)) null else _cursor.getString(_cursorIndexOfPublicId)
                val _tmpDeviceDescription: String?
                if (_cursor.isNull(_cursorIndexOfDeviceDescription)) {
                    _tmpDeviceDescription = null
                } else {
                    _tmpDeviceDescription = _cursor.getString(_cursorIndexOfDeviceDescription)
                }
                // From deviceDescription onward, every field is passed to
                // trackDeviceParameterChange instead of trackUserDataChange. This splits profile
                // fields from device and permission fields across the two trackers.
                _item.trackDeviceParameterChange(_item.deviceDescription, _tmpDeviceDescription)
                _item.deviceDescription = _tmpDeviceDescription
                val _tmpFirebaseToken: String?
                if (_cursor.isNull(_cursorIndexOfFirebaseToken)) {
                    _tmpFirebaseToken = null
                } else {
                    _tmpFirebaseToken = _cursor.getString(_cursorIndexOfFirebaseToken)
                }
                _item.trackDeviceParameterChange(_item.firebaseToken, _tmpFirebaseToken)
                _item.firebaseToken = _tmpFirebaseToken
                // Each of the four askedFor columns is read as a nullable Long and converted to a
                // Date? by DateConverter.toDate, the same path dateOfBirth takes.
                val _tmpAskedForCameraPermission: Date? = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfAskedForCameraPermission)) null else _cursor.getLong(_cursorIndexOfAskedForCameraPermission))
                _item.trackDeviceParameterChange(_item.askedForCameraPermission, _tmpAskedForCameraPermission)
                _item.askedForCameraPermission = _tmpAskedForCameraPermission
                val _tmpAskedForContactPermission: Date? = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfAskedForContactPermission)) null else _cursor.getLong(_cursorIndexOfAskedForContactPermission))
                _item.trackDeviceParameterChange(_item.askedForContactPermission, _tmpAskedForContactPermission)
                _item.askedForContactPermission = _tmpAskedForContactPermission
                val _tmpAskedForLocationPermission: Date? = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfAskedForLocationPermission)) null else _cursor.getLong(_cursorIndexOfAskedForLocationPermission))
                _item.trackDeviceParameterChange(_item.askedForLocationPermission, _tmpAskedForLocationPermission)
                _item.askedForLocationPermission = _tmpAskedForLocationPermission
                val _tmpAskedForReadExternalStoragePermission: Date? = DateConverter.toDate(if (_cursor.isNull(_cursorIndexOfAskedForReadExternalStoragePermission)) null else _cursor.getLong(_cursorIndexOfAskedForReadExternalStoragePermission))
                _item.trackDeviceParameterChange(_item.askedForReadExternalStoragePermission, _tmpAskedForReadExternalStoragePermission)
                _item.askedForReadExternalStoragePermission = _tmpAskedForReadExternalStoragePermission
                // Unlike the date columns, the permission columns are read as String? and must
                // convert to a non-null PermissionState. The !! turns a null converter result into
                // a NullPointerException, which leaves getAppUser after the finally block closes
                // the cursor.
                val _tmp_1: String? = if (_cursor.isNull(_cursorIndexOfCanReceivePushNotifications)) null else _cursor.getString(_cursorIndexOfCanReceivePushNotifications)
                val _tmpCanReceivePushNotifications: PermissionState = PermissionStateConverter.toPermissionState(_tmp_1)!!
                _item.trackDeviceParameterChange(_item.canReceivePushNotifications, _tmpCanReceivePushNotifications)
                _item.canReceivePushNotifications = _tmpCanReceivePushNotifications
                // The same non-null rule applies to every permission column up to
                // hasLocationServicesEnabled. Each is converted by the static
                // PermissionStateConverter.toPermissionState, not by the permissionStateConverter
                // field.
                val _tmpCanUseLocationServicesAlways: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfCanUseLocationServicesAlways)) null else _cursor.getString(_cursorIndexOfCanUseLocationServicesAlways))!!
                _item.trackDeviceParameterChange(_item.canUseLocationServicesAlways, _tmpCanUseLocationServicesAlways)
                _item.canUseLocationServicesAlways = _tmpCanUseLocationServicesAlways
                val _tmpCanUseLocationServicesWhenInUse: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfCanUseLocationServicesWhenInUse)) null else _cursor.getString(_cursorIndexOfCanUseLocationServicesWhenInUse))!!
                _item.trackDeviceParameterChange(_item.canUseLocationServicesWhenInUse, _tmpCanUseLocationServicesWhenInUse)
                _item.canUseLocationServicesWhenInUse = _tmpCanUseLocationServicesWhenInUse
                val _tmpCanAccessContacts: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfCanAccessContacts)) null else _cursor.getString(_cursorIndexOfCanAccessContacts))!!
                _item.trackDeviceParameterChange(_item.canAccessContacts, _tmpCanAccessContacts)
                _item.canAccessContacts = _tmpCanAccessContacts
                val _tmpCanAccessCamera: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfCanAccessCamera)) null else _cursor.getString(_cursorIndexOfCanAccessCamera))!!
                _item.trackDeviceParameterChange(_item.canAccessCamera, _tmpCanAccessCamera)
                _item.canAccessCamera = _tmpCanAccessCamera
                val _tmpCanAccessMedia: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfCanAccessMedia)) null else _cursor.getString(_cursorIndexOfCanAccessMedia))!!
                _item.trackDeviceParameterChange(_item.canAccessMedia, _tmpCanAccessMedia)
                _item.canAccessMedia = _tmpCanAccessMedia
                val _tmpHasLocationServicesEnabled: PermissionState = PermissionStateConverter.toPermissionState(if (_cursor.isNull(_cursorIndexOfHasLocationServicesEnabled)) null else _cursor.getString(_cursorIndexOfHasLocationServicesEnabled))!!
                _item.trackDeviceParameterChange(_item.hasLocationServicesEnabled, _tmpHasLocationServicesEnabled)
                _item.hasLocationServicesEnabled = _tmpHasLocationServicesEnabled
                // appVersion tests !isNull instead of isNull but gives the same result: the stored
                // string when present, and null when the column is NULL.
                val _tmpAppVersion: String? = if (!_cursor.isNull(_cursorIndexOfAppVersion)) _cursor.getString(_cursorIndexOfAppVersion) else null
                _item.trackDeviceParameterChange(_item.appVersion, _tmpAppVersion)
                _item.appVersion = _tmpAppVersion
                // Both flags are read with getInt and turned into booleans with != 0, so 0 gives
                // false and any other stored integer, such as 1 or 2, gives true. They are set
                // after every tracking call, so moving them earlier would let later tracking calls
                // run after these stored values are applied.
                _item.appUserDataChanged = _cursor.getInt(_cursorIndexOfAppUserDataChanged) != 0
                _item.deviceParametersChanged = _cursor.getInt(_cursorIndexOfDeviceParametersChanged) != 0
                _result = _item
            } else {
                _result = null
            }
            // Returning from inside the try still runs the finally block first, so the cursor is
            // closed and h is called before the caller receives the AppUser.
            return _result
        } finally {
            // close runs before h, and both run on every path, including when a !! or a converter
            // throws during mapping.
            _cursor.close()
            _query.h()
        }
    }
}
