package handlers

import android.view.View
import app.callbacks.EventButtonHolder

/** A holder's button click; [kind] 6: the holder's listener runs. */
class ButtonClickHandler(val kind: Int, val holder: EventButtonHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        @Suppress("UNCHECKED_CAST")
        (holder.listener as Function0<Unit>).invoke()
    }
}
