package mapping

import nu.veldezo.shared.data.model.Gender

/** The Room type converter of a gender, kept by its name. */
object GenderConverters {
    @JvmStatic
    fun toGender(value: String?): Gender? = value?.let(Gender::valueOf)
}
