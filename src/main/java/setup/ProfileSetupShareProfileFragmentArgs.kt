package setup

import android.os.Bundle
import androidx.navigation.NavArgs

/** The share-profile step's navigation arguments: "is_editing" (false when absent), as the other steps read it. */
class ProfileSetupShareProfileFragmentArgs(val isEditing: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = ProfileSetupShareProfileFragmentArgs(bundle.getBoolean("is_editing"))
    }
}
