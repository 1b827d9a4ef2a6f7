/*
 * Shows a list of filter rows, where each item pairs a filter option with its current string
 * value, and picks a row layout from the option's type. onCreateViewHolder inflates the layout for
 * a type, looks up its required child views, and wraps them in a binding and a FilterViewHolder
 * tagged with a view-kind code. onBindViewHolder switches on that code to fill in the title,
 * placeholder and current value, and to attach listeners. Edits are reported as strings through
 * onValueChanged, with null meaning the value was cleared; button rows go through onOptionSelected
 * instead. The adapter stores no filter values itself, so a row only shows a new value once a
 * fresh list is submitted.
 */
package app.filters

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.g_2
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.bindings.QuadViewBinding
import app.bindings.TripleViewBinding
import app.databinding.PickerFieldBinding
import app.databinding.SwitchItemBinding
import app.filters.diff.ItemDiffCallback
import app.filters.holders.FilterViewHolder
import app.filters.pickers.TextPickerHolders
import app.theme.ThemeColors
import app.time.formatLocalized
import app.util.onTextChanged
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.s_2
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.google.android.material.switchmaterial.SwitchMaterial
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.FormatStyle
import kotlin.math.max
import kotlin.math.min
import nu.veldezo.event_core.components.FilterButton
import nu.veldezo.event_core.data.model.FilterOption
import nu.veldezo.event_core.data.model.FilterScreenType
import nu.veldezo.event_core.data.model.FilterType

/**
 * onValueChanged receives the option and its new value as a string, or null when cleared;
 * onOptionSelected receives a button option together with its non-null screen type.
 */
class FilterAdapter(
    val onValueChanged: (FilterOption, String?) -> Unit,
    val onOptionSelected: (FilterOption, FilterScreenType) -> Unit,
) : ListAdapter<FilterItem, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Wraps onOptionSelected in a property of the same shape so it can be handed to button holders
     * when they are created.
     */
    val onClicked: (FilterOption, FilterScreenType) -> Unit = { filter, screenType ->
        onOptionSelected(filter, screenType)
    }

    /**
     * The view type is the ordinal of the option's FilterType, which is why onCreateViewHolder
     * compares viewType against FilterType ordinals rather than fixed numbers.
     */
    override fun getItemViewType(position: Int): Int {
        val filterResult = getItem(position)
        return filterResult.option.type.ordinal
    }

    /**
     * Dispatches on the holder's viewKind, which onCreateViewHolder sets, not on the item's type;
     * the two agree only because each create branch passes the kind that matches its layout.
     * Holders are recycled across different options, so listeners from a previous option are
     * replaced or cleared where a branch needs that.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as FilterViewHolder
        val filterResult = getItem(position)!!

        when (itemViewHolder.viewKind) {
            0 -> { // Button
                val filterItem = filterResult.option
                val filterValue = filterResult.value
                val screenType = filterItem.screenType

                itemViewHolder.binding.let {
                    val binding = it as TripleViewBinding
                    (binding.titleView as TextView).text = filterItem.title ?: ""
                    (binding.headerView as LinearLayout).isGone = filterItem.title == null

                    val button = binding.buttonView as FilterButton
                    button.text = filterItem.buttonText ?: ""
                    // Without a screen type the button's click listener is cleared, so a reused
                    // holder does not open the previous option's screen.
                    if (screenType != null) {
                        button.setOnClickListener { onClicked(filterItem, screenType) }
                    } else {
                        button.setOnClickListener(null)
                    }

                    if (filterValue.isNullOrEmpty() || screenType == null) {
                        button.text = filterItem.buttonText
                    }
                    // The button shows as checked whenever a non-empty value is stored; for
                    // example "a" checks it, while "" or null leaves it unchecked.
                    button.isChecked = !filterValue.isNullOrEmpty()
                }
            }

            1 -> { // Date picker
                val filterItem = filterResult.option
                val filterValue = filterResult.value

                itemViewHolder.binding.let {
                    val binding = it as PickerFieldBinding
                    binding.title.text = filterItem.title ?: ""
                    binding.header.isGone = filterItem.title == null

                    binding.input.hint = filterItem.placeholder ?: ""
                    // The dialog always opens on today's date, not on the stored value.
                    // DatePickerDialog reports months zero-based, so the month is shifted by one
                    // for LocalDate and back again for the initial date.
                    binding.input.setOnClickListener {
                        val today = LocalDate.now()
                        DatePickerDialog(
                            binding.input.context,
                            { _, year, month, day ->
                                val date = LocalDate.of(year, month + 1, day)
                                // The chosen day is stored as epoch millis at midnight UTC, and
                                // the display below converts back with UTC, so the same calendar
                                // day is shown whatever the device time zone is.
                                val millis = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
                                onValueChanged(filterItem, millis.toString())
                            },
                            today.year,
                            today.monthValue - 1,
                            today.dayOfMonth,
                        ).show()
                    }
                    // A stored value that does not parse as a Long shows empty text instead of
                    // throwing.
                    val millis = filterValue?.toLongOrNull()
                    binding.input.setText(
                        millis?.let { value ->
                            val time = ZonedDateTime.ofInstant(
                                Instant.ofEpochMilli(value),
                                ZoneOffset.UTC,
                            )
                            formatLocalized(time, FormatStyle.SHORT)
                        } ?: "",
                    )
                    // This is registered after setText, so it does not react to the bound value;
                    // the icon state for that value is set explicitly just after.
                    onTextChanged(binding.input) { text ->
                        binding.icon.isGone = text.isNotEmpty()
                    }

                    binding.icon.isGone = !filterValue.isNullOrEmpty()
                    binding.clearButton.imageTintList = ThemeColors.accentTint()
                    binding.clearButton.setOnClickListener { onValueChanged(filterItem, null) }
                    // The clear button is hidden only for null, so an empty string still shows it,
                    // while the icon check treats null and empty the same.
                    binding.clearButton.isGone = filterValue == null
                }
            }

            2 -> { // RangeSlider
                val filterItem = filterResult.option
                val filterValue = filterResult.value

                itemViewHolder.binding.let {
                    val binding = it as QuadViewBinding
                    (binding.titleView as TextView).text = filterItem.title ?: ""
                    (binding.accessoryView as LinearLayout).isGone = filterItem.title == null

                    val rangeSlider = binding.controlView as RangeSlider
                    // Old listeners are removed first so a recycled slider cannot report changes
                    // for the previous option. The new change listener is added before values are
                    // assigned, so the label reflects the bound values.
                    rangeSlider.clearOnChangeListeners()
                    rangeSlider.clearOnSliderTouchListeners()

                    // The thumbs take the accent color only when a value is stored; otherwise they
                    // use the theme's normal control color.
                    rangeSlider.thumbTintList = ColorStateList.valueOf(
                        if (!filterValue.isNullOrEmpty()) {
                            ThemeColors.accent()
                        } else {
                            g_2.p(androidx.appcompat.R.attr.colorControlNormal, rangeSlider)
                        },
                    )
                    // When the option gives no bounds, the slider runs from 0 to 100.
                    rangeSlider.valueFrom = filterItem.min?.toFloat() ?: 0f
                    rangeSlider.valueTo = filterItem.max?.toFloat() ?: 100f
                    rangeSlider.addOnChangeListener { slider, _, _ ->
                        (binding.auxiliaryView as TextView).text =
                            slider.values.joinToString(" - ") { value -> value.toInt().toString() }
                    }
                    rangeSlider.addOnSliderTouchListener(
                        object : RangeSlider.OnSliderTouchListener {
                            override fun onStartTrackingTouch(slider: RangeSlider) = Unit

                            override fun onStopTrackingTouch(slider: RangeSlider) {
                                // Stores the thumbs as comma-joined floats, for example
                                // "10.0,40.0", the same format that is split and parsed further
                                // down.
                                onValueChanged(filterItem, slider.values.joinToString(","))
                            }
                        },
                    )

                    // A part that is not a valid float throws NumberFormatException here; a value
                    // with a single part uses that number for both thumbs.
                    val values = filterValue?.split(",")?.map { part -> part.toFloat() }
                    val min = values?.firstOrNull() ?: rangeSlider.valueFrom
                    var max = values?.lastOrNull() ?: rangeSlider.valueTo

                    // Keep both thumbs inside the slider bounds, at least 5 apart when they were swapped
                    val start = when {
                        // With bounds 0..100: "30,70" takes the first case and gives start 30.
                        // "70,30" takes the second case and gives start max(0, 30-5) = 25.
                        // "150,200" takes the first case and gives start min(150, 100) = 100.
                        rangeSlider.valueFrom <= min && min <= max -> {
                            min(min, rangeSlider.valueTo)
                        }

                        max <= min && min <= rangeSlider.valueTo -> {
                            max(rangeSlider.valueFrom, max - 5)
                        }

                        else -> {
                            rangeSlider.valueFrom
                        }
                    }
                    // Continuing those examples: for "30,70", max stays 70. For "70,30", min <=
                    // max fails and 0 <= 30 <= 70 holds, so max becomes min(100, 70+5) = 75, and
                    // the thumbs end at 25..75. For "150,200", max exceeds 100 and 200 <= 150
                    // fails, so max becomes 100, and the thumbs end at 100..100.
                    if (!(min <= max) || !(max <= rangeSlider.valueTo)) {
                        max = if (rangeSlider.valueFrom <= max && max <= min) {
                            min(rangeSlider.valueTo, min + 5)
                        } else {
                            rangeSlider.valueTo
                        }
                    }

                    // The order matters: the first value is the lower thumb and the second the
                    // upper thumb, matching the comma order that onStopTrackingTouch writes.
                    rangeSlider.values = listOf(start, max)
                }
            }

            3 -> { // Slider
                val filterItem = filterResult.option
                val filterValue = filterResult.value

                itemViewHolder.binding.let {
                    val binding = it as QuadViewBinding
                    (binding.titleView as TextView).text = filterItem.title ?: ""
                    (binding.accessoryView as LinearLayout).isGone = filterItem.title == null

                    val slider = binding.controlView as Slider
                    slider.clearOnChangeListeners()
                    slider.clearOnSliderTouchListeners()

                    slider.thumbTintList = ColorStateList.valueOf(
                        if (!filterValue.isNullOrEmpty()) {
                            ThemeColors.accent()
                        } else {
                            g_2.p(androidx.appcompat.R.attr.colorControlNormal, slider)
                        },
                    )
                    slider.valueFrom = filterItem.min?.toFloat() ?: 0f
                    slider.valueTo = filterItem.max?.toFloat() ?: 100f
                    // The label shows only the integer part, so 42.7 displays as "42".
                    slider.addOnChangeListener { _, value, _ ->
                        (binding.auxiliaryView as TextView).text = value.toInt().toString()
                    }
                    slider.addOnSliderTouchListener(
                        object : Slider.OnSliderTouchListener {
                            override fun onStartTrackingTouch(slider: Slider) = Unit

                            override fun onStopTrackingTouch(slider: Slider) {
                                // Stores the float's string form, for example "42.0", which
                                // toFloat parses back when the row is bound again.
                                onValueChanged(filterItem, slider.value.toString())
                            }
                        },
                    )
                    // A stored value that is not a float throws here. Out-of-range values are
                    // clamped, so 150 with bounds 0..100 becomes 100, and a null value puts the
                    // thumb at valueFrom.
                    val sliderValue = filterValue?.toFloat()
                    slider.value = sliderValue?.let { value ->
                        when {
                            value < slider.valueFrom -> slider.valueFrom
                            value > slider.valueTo -> slider.valueTo
                            else -> value
                        }
                    } ?: slider.valueFrom
                }
            }

            4 -> { // Text input
                val filterItem = filterResult.option
                val filterValue = filterResult.value

                itemViewHolder.binding.let {
                    val binding = it as QuadViewBinding
                    val title = binding.titleView as TextView
                    val input = binding.controlView as EditText
                    title.text = filterItem.title ?: ""
                    (binding.auxiliaryView as LinearLayout).isGone = filterItem.title == null

                    input.hint = filterItem.placeholder ?: ""
                    // The text is set before the change callback is attached, so binding does not
                    // echo the stored value back; after that, each edit sends the whole current
                    // text as the value.
                    input.setText(filterValue ?: "")
                    onTextChanged(input) { text ->
                        onValueChanged(filterItem, text)
                    }

                    val clearButton = binding.accessoryView as ImageView
                    clearButton.imageTintList = ThemeColors.accentTint()
                    clearButton.setOnClickListener { onValueChanged(filterItem, null) }
                    // Unlike the picker rows, this clear button is hidden for both null and empty
                    // values.
                    clearButton.isGone = filterValue.isNullOrEmpty()
                }
            }

            5 -> { // Text picker
                val filterItem = filterResult.option
                val filterValue = filterResult.value
                val options = filterItem.options

                itemViewHolder.binding.let {
                    val binding = it as PickerFieldBinding
                    binding.title.text = filterItem.title ?: ""
                    binding.header.isGone = filterItem.title == null

                    binding.input.hint = filterItem.placeholder ?: ""
                    // The dialog lists each option's label, showing a blank line where a label is
                    // null, and picking a line sends that option's value rather than its label.
                    if (options != null) {
                        binding.input.setOnClickListener {
                            AlertDialog.Builder(binding.input.context)
                                .setItems(options.map { option -> option.label ?: "" }.toTypedArray()) { _, index ->
                                    onValueChanged(filterItem, options[index].value)
                                }
                                .show()
                        }
                    }
                    // The field shows the label of the first option whose value equals the stored
                    // one; if nothing matches or there are no options, it shows empty text.
                    binding.input.setText(
                        options?.find { option ->
                            option.value == filterValue
                        }?.label ?: "",
                    )
                    // The icon is hidden whenever the field has text; the line after sets it from
                    // the stored value, because this callback is attached after setText.
                    onTextChanged(binding.input) { _ ->
                        binding.icon.isGone = binding.input.text.isNotEmpty()
                    }

                    binding.icon.isGone = !filterValue.isNullOrEmpty()
                    binding.clearButton.imageTintList = ThemeColors.accentTint()
                    binding.clearButton.setOnClickListener { onValueChanged(filterItem, null) }
                    binding.clearButton.isGone = filterValue == null
                }
            }

            else -> { // Toggle
                val filterItem = filterResult.option
                val filterValue = filterResult.value

                itemViewHolder.binding.let {
                    val binding = it as SwitchItemBinding
                    binding.switchItem.setTitle(filterItem.title ?: "")
                    val switchItem = binding.switchItem
                    // The listener is removed before isChecked is set, so setting the bound state
                    // in code is not reported back through onValueChanged as if the user had
                    // changed it.
                    switchItem.setOnCheckedChangeListener(null)
                    // toBoolean gives true only for "true" in any letter case, so a null or any
                    // other value leaves the switch off.
                    val checked = filterValue.toBoolean()
                    (switchItem.binding.switchView as SwitchMaterial).isChecked = checked
                    switchItem.setOnCheckedChangeListener { _, isChecked ->
                        onValueChanged(filterItem, isChecked.toString())
                    }
                }
            }
        }
    }

    /**
     * Each branch inflates a layout and looks up each required child by id. On the first lookup
     * that fails, it throws NullPointerException naming that id's resource. If all lookups
     * succeed, it builds a binding and a FilterViewHolder with the view-kind code that
     * onBindViewHolder switches on: 4 for text input, 1 for date, 0 for button, 3 for slider and 2
     * for range slider.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == FilterType.TEXT_INPUT.ordinal) {
            // The starting value of missingId is the one reported when the lookup checked at the
            // third nested condition fails, because that condition has no else branch to assign a
            // different id.
            var missingId = 2131362700
            val view = s_2.h(parent, 2131558679, parent, false)
            val clearButton = G1_2.z(2131362211, view) as ImageView?
            if (clearButton != null) {
                val input = G1_2.z(2131362412, view) as EditText?
                if (input != null) {
                    // This child and the next one must exist for the row to be built, but neither
                    // is passed into the binding.
                    if ((G1_2.z(2131362700, view) as ImageView?) != null) {
                        if ((G1_2.z(2131362755, view) as ImageView?) != null) {
                            val header = G1_2.z(2131363563, view) as LinearLayout?
                            if (header != null) {
                                val title = G1_2.z(2131363566, view) as TextView?
                                if (title != null) {
                                    val binding = QuadViewBinding(view as LinearLayout, clearButton, input, header, title, 6)
                                    return FilterViewHolder(binding, onValueChanged, 4)
                                }
                                missingId = 2131363566
                            } else {
                                missingId = 2131363563
                            }
                        } else {
                            missingId = 2131362755
                        }
                    }
                } else {
                    missingId = 2131362412
                }
            } else {
                missingId = 2131362211
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == FilterType.TEXT_PICKER.ordinal) {
            // Text picker rows are built elsewhere, and the same factory is the fallback for any
            // view type that matches none of the branches.
            return TextPickerHolders.create(parent, onValueChanged)
        }
        if (viewType == FilterType.DATE_PICKER.ordinal) {
            var missingId = 2131362700
            val view = s_2.h(parent, 2131558676, parent, false)
            val clearButton = G1_2.z(2131362211, view) as ImageView?
            if (clearButton != null) {
                val input = G1_2.z(2131362412, view) as EditText?
                if (input != null) {
                    val icon = G1_2.z(2131362700, view) as ImageView?
                    if (icon != null) {
                        if ((G1_2.z(2131362755, view) as ImageView?) != null) {
                            val header = G1_2.z(2131363563, view) as LinearLayout?
                            if (header != null) {
                                val title = G1_2.z(2131363566, view) as TextView?
                                if (title != null) {
                                    val binding = PickerFieldBinding(view as LinearLayout, clearButton, input, icon, header, title, 0)
                                    return FilterViewHolder(binding, onValueChanged, 1)
                                }
                                missingId = 2131363566
                            } else {
                                missingId = 2131363563
                            }
                        } else {
                            missingId = 2131362755
                        }
                    }
                } else {
                    missingId = 2131362412
                }
            } else {
                missingId = 2131362211
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == FilterType.BUTTON.ordinal) {
            // The title id is the starting value because the title lookup has no else branch, so a
            // missing title is reported through this default.
            var missingId = 2131363566
            val onClicked = this.onClicked
            val view = s_2.h(parent, 2131558675, parent, false)
            val button = G1_2.z(2131362125, view) as FilterButton?
            if (button != null) {
                if ((G1_2.z(2131362755, view) as ImageView?) != null) {
                    val header = G1_2.z(2131363563, view) as LinearLayout?
                    if (header != null) {
                        val title = G1_2.z(2131363566, view) as TextView?
                        if (title != null) {
                            val binding = TripleViewBinding(view as LinearLayout, button, header, title, 7)
                            // Button holders get onClicked, which routes to onOptionSelected,
                            // instead of onValueChanged.
                            return FilterViewHolder(binding, onClicked, 0)
                        }
                    } else {
                        missingId = 2131363563
                    }
                } else {
                    missingId = 2131362755
                }
            } else {
                missingId = 2131362125
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == FilterType.SLIDER.ordinal) {
            var missingId = 2131363566
            val view = s_2.h(parent, 2131558678, parent, false)
            // The same pattern applies here: the first lookup result is only checked for presence
            // and is not stored in the binding.
            if ((G1_2.z(2131362755, view) as ImageView?) != null) {
                val slider = G1_2.z(2131363354, view) as Slider?
                if (slider != null) {
                    val header = G1_2.z(2131363563, view) as LinearLayout?
                    if (header != null) {
                        val title = G1_2.z(2131363566, view) as TextView?
                        if (title != null) {
                            val valueLabel = G1_2.z(2131363635, view) as TextView?
                            if (valueLabel != null) {
                                val binding = QuadViewBinding(view as LinearLayout, slider, header, title, valueLabel, 5)
                                return FilterViewHolder(binding, onValueChanged, 3)
                            }
                            missingId = 2131363635
                        }
                    } else {
                        missingId = 2131363563
                    }
                } else {
                    missingId = 2131363354
                }
            } else {
                missingId = 2131362755
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == FilterType.RANGE_SLIDER.ordinal) {
            var missingId = 2131363566
            val view = s_2.h(parent, 2131558677, parent, false)
            if ((G1_2.z(2131362755, view) as ImageView?) != null) {
                val slider = G1_2.z(2131363354, view) as RangeSlider?
                if (slider != null) {
                    val header = G1_2.z(2131363563, view) as LinearLayout?
                    if (header != null) {
                        val title = G1_2.z(2131363566, view) as TextView?
                        if (title != null) {
                            val valueLabel = G1_2.z(2131363635, view) as TextView?
                            if (valueLabel != null) {
                                val binding = QuadViewBinding(view as LinearLayout, slider, header, title, valueLabel, 4)
                                return FilterViewHolder(binding, onValueChanged, 2)
                            }
                            missingId = 2131363635
                        }
                    } else {
                        missingId = 2131363563
                    }
                } else {
                    missingId = 2131363354
                }
            } else {
                missingId = 2131362755
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        if (viewType == FilterType.TOGGLE.ordinal) {
            // A null root is reported as "rootView" before the view is cast to SwitchItem.
            val view = s_2.h(parent, 2131558681, parent, false)
            if (view == null) {
                throw NullPointerException("rootView")
            }
            val item = view as nu.veldezo.event_core.components.SwitchItem
            // The SwitchItem is passed both as the root and as the item view.
            val binding = SwitchItemBinding(item, item, 1)
            // No view-kind code is passed here; onBindViewHolder handles toggles in its else
            // branch, which covers any kind other than 0 through 5.
            return FilterViewHolder(binding, onValueChanged)
        }
        return TextPickerHolders.create(parent, onValueChanged)
    }

    companion object {
        /**
         * The callback lives in the companion object because it must already exist when it is
         * passed to the ListAdapter super constructor; one instance is shared by every adapter.
         */
        val diffCallback = ItemDiffCallback(2)
    }
}
