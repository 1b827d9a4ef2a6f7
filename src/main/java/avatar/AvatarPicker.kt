package avatar

import android.content.Context

/** Picks a new avatar; the photo taken goes to a temporary file under [context]'s cache (SwitchSupplier kind 9). */
class AvatarPicker(val context: Context)
