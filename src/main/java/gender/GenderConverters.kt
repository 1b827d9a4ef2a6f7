package gender

import nu.veldezo.shared.data.model.Gender

/** The Room type converter of a participant's gender, kept by its name (mapping.GenderConverters); none kept reads as OTHER. */
object GenderConverters {
    @JvmStatic
    fun fromString(value: String?): Gender = mapping.GenderConverters.toGender(value) ?: Gender.OTHER
}
