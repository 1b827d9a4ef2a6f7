package nu.veldezo.event_core.feature.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment

/** Base for the event dialogs: subclasses pass their layout in. */
abstract class EventBaseDialogFragment(@LayoutRes layoutResId: Int) : DialogFragment(layoutResId)
