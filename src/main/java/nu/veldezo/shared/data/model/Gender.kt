package nu.veldezo.shared.data.model

import androidx.annotation.StringRes
import nu.veldezo.sportid.R

/** A person's gender as the servers take it (by name), with the label shown for it. */
enum class Gender(@StringRes val translatedName: Int) {
    MALE(R.string.gender_male),
    FEMALE(R.string.gender_female),
    OTHER(R.string.gender_other)
}
