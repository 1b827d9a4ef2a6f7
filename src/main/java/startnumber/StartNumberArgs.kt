package startnumber

import android.os.Bundle
import androidx.navigation.NavArgs

/** The start-number sheet's arguments: [isEditing] when opened from the profile rather than the setup. */
data class StartNumberArgs(val isEditing: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = StartNumberArgs(bundle.getBoolean("is_editing", false))
    }
}
