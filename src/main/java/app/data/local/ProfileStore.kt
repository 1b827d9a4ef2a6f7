package app.data.local

import A4.l_2
import converter.EventConverters
import nu.veldezo.event_core.data.model.EventSettings
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.Profile
import u4.f_2
import u4.q_2

/**
 * The signed-in user's stored profile (Room's generated DAO form, table profile with the columns ProfileQuery reads);
 * DatabaseCallable kind 0 stores one. The columns the Profile model has no member for stay NULL.
 */
class ProfileStore(@JvmField val db: q_2) {
    @JvmField
    val converters = lazy { EventConverters() }

    @JvmField
    val insertionAdapter = object : f_2(db, 0) {
        override fun c() = "INSERT OR REPLACE INTO `profile` (`id`,`pincode`,`avatar_url`,`event_settings`,`participant`) VALUES (?,?,?,?,?)"

        override fun m(stmt: l_2, value: Any) {
            val entity = value as Profile
            val moshi = converters.value.jsonParser
            stmt.z(1, entity.id)
            entity.pinCode?.let { stmt.m(2, it) } ?: stmt.bindNull(2)
            entity.imageUrl?.let { stmt.m(3, it) } ?: stmt.bindNull(3)
            entity.eventSettings?.let { stmt.m(4, moshi.adapter(EventSettings::class.java).toJson(it)) } ?: stmt.bindNull(4)
            entity.participant?.let { stmt.m(5, moshi.adapter(Participant::class.java).toJson(it)) } ?: stmt.bindNull(5)
        }
    }
}
