package text

import android.widget.TextView
import androidx.fragment.app.Fragment
import nu.veldezo.event_core.R

/** A sheet's title shown (CallbackDispatcher kind 12: the weather alert sheet's title as it arrives). */
object Descriptions {
    fun show(sheet: Fragment, title: String) {
        sheet.view?.findViewById<TextView>(R.id.weather_title)?.text = title
    }
}
