package app.actions

import android.view.View
import nu.veldezo.event_core.data.model.ListUpdate

/** Kind 6: a click on a finished participant's state shows the update's result (its button turns selected). */
class UpdateClickAction(val kind: Int, val update: ListUpdate) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        (view as? View)?.isSelected = true
    }
}
