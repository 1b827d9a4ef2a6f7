/*
 * Inflates the text picker filter row and collects its views into a binding.
 */
package app.filters.pickers

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.databinding.PickerFieldBinding
import app.filters.holders.FilterViewHolder
import nu.veldezo.event_core.R
import nu.veldezo.event_core.data.model.FilterOption

/** The text picker row's holder (FilterAdapter's bind branch 5). */
object TextPickerHolders {
    fun create(parent: ViewGroup, onValueChanged: (FilterOption, String?) -> Unit): FilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_text_picker, parent, false) as LinearLayout
        val binding = PickerFieldBinding(
            view, view.findViewById(R.id.clear_button), view.findViewById(R.id.input_field), view.findViewById(R.id.icon),
            view.findViewById(R.id.filter_header), view.findViewById(R.id.filter_title), 5
        )
        // The holder is given bind branch 5 and stores the value-changed callback untyped, as its
        // callback.
        return FilterViewHolder(binding, onValueChanged, 5)
    }
}
