/*
 * Binds the text-based settings rows from either a SettingsRowBinding or a TextRowBinding,
 * whichever the chosen constructor supplies; the other stays null. When a callback is given, one
 * click listener is attached at construction. bind picks its branch by the SettingsItem subtype
 * and casts the row binding's generic second and third views to the widgets that row's layout
 * holds.
 */
package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bindings.SettingsRowBinding
import bindings.TextRowBinding
import coil3.load
import nu.veldezo.event_core.data.model.SettingsItem

/**
 * The settings rows that are text: the header (a TextRowBinding), and by the constructor's form the image row
 * (marker Byte), the button row (no marker) and the value row (marker Char). A tap hands the row's position to
 * [onClick].
 */
class SettingsRowViewHolder private constructor(
    private val rowBinding: SettingsRowBinding?,
    private val textBinding: TextRowBinding?,
    private val onClick: ((Int) -> Unit)?,
) : SettingsViewHolder(rowBinding?.root ?: textBinding!!.root) {

    constructor(binding: SettingsRowBinding, onClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") image: Byte) : this(binding, null, onClick)

    constructor(binding: TextRowBinding) : this(null, binding, null)

    constructor(binding: SettingsRowBinding, onClick: (Int) -> Unit) : this(binding, null, onClick)

    constructor(binding: SettingsRowBinding, onClick: (Int) -> Unit, @Suppress("UNUSED_PARAMETER") value: Char) : this(binding, null, onClick)

    init {
        // The position is read when the tap happens, so it follows later moves. It is -1 while the
        // holder is unbound.
        if (onClick != null) itemView.setOnClickListener { onClick.invoke(bindingAdapterPosition) }
    }

    override fun bind(item: SettingsItem, showDivider: Boolean) {
        val context = itemView.context
        when (item) {
            is SettingsItem.Header -> textBinding!!.text.setText(item.title)
            is SettingsItem.Image -> {
                val binding = rowBinding!!
                (binding.third as TextView).text = item.initials
                (binding.second as ImageView).apply {
                    // With no image URL the view becomes INVISIBLE rather than GONE, so it keeps
                    // its space, and no load starts.
                    visibility = if (item.imageUrl == null) View.INVISIBLE else View.VISIBLE
                    if (item.imageUrl != null) load(item.imageUrl)
                }
            }
            is SettingsItem.Button -> {
                val binding = rowBinding!!
                // The divider shows only when showDivider is true, and GONE removes its space.
                binding.first.visibility = if (showDivider) View.VISIBLE else View.GONE
                (binding.second as ImageView).apply {
                    // A null icon hides the image view as GONE, unlike the image row, so the title
                    // takes its place.
                    visibility = if (item.icon == null) View.GONE else View.VISIBLE
                    if (item.icon != null) setImageResource(item.icon)
                }
                (binding.third as TextView).setText(item.action.title)
            }
            is SettingsItem.ValueButton -> {
                val binding = rowBinding!!
                binding.first.visibility = if (showDivider) View.VISIBLE else View.GONE
                (binding.second as TextView).text = context.getString(item.title)
                (binding.third as TextView).text = item.value.orEmpty()
            }
            else -> Unit
        }
    }
}
