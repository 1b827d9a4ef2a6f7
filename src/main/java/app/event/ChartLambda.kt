/*
 * Adapts seven unrelated callbacks to a single two-argument function type. The index picks the
 * behavior, and first and second are the values it holds. Indices 0 and 3 hand a modifier and
 * content or an image to composables. Indices 1 and 2 add values to a SeriesBuilder under a
 * SeriesKey. Index 4 forwards a position and fraction. Index 5 fills an array slot by slot. Any
 * other index reports a filter toggle to a FilterAdapter. Every branch returns Unit.
 */
package app.event

import android.view.View
import chart.SeriesBuilder
import chart.add
import filters.FilterAdapter
import functions.BinaryFunction
import functions.TernaryFunction
import functions.UnaryFunction
import geometry.Position
import helpers.ComposeHelpers
import icons.ImageSource
import model.ChartPoint
import modifier.UiModifier
import nu.veldezo.event_core.data.model.FilterOption
import runtime.NodeComposer
import runtime.RuntimeUtils
import serial.Element
import serial.ElementEntry
import series.SeriesKey

/**
 * The types of first and second depend on index, and invoke casts them without checks. A pairing
 * that does not match its index throws ClassCastException on the first cast.
 */
class ChartLambda(val index: Int, val first: Any?, val second: Any?) : BinaryFunction {

    /**
     * The modifier becomes first and the content becomes second. The changed argument is not kept.
     */
    constructor(modifier: UiModifier, content: Any?, changed: Int, index: Int) : this(index, modifier, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val modifier = first as UiModifier
                val content = second as TernaryFunction
                val composer = p1 as NodeComposer
                com.bumptech.glide.c_2.a(modifier, content, composer, RuntimeUtils.changedFlags(1))
            }
            1 -> {
                val value = first as Double?
                val series = second as SeriesKey
                val builder = p1 as SeriesBuilder
                // A null value adds nothing, so that series has no point for this call.
                if (value != null) {
                    builder.add(series, value)
                }
                return Unit
            }
            2 -> {
                val points = first as List<*>
                val series = second as SeriesKey
                val builder = p1 as SeriesBuilder
                // Adds one value per ChartPoint, in list order. The list that map returns is
                // thrown away. An element that is not a ChartPoint throws ClassCastException.
                points.map { builder.add(series, (it as ChartPoint).value) }
                return Unit
            }
            3 -> {
                val modifier = first as UiModifier
                val image = second as ImageSource
                val composer = p1 as NodeComposer
                ComposeHelpers.iconBox(modifier, image, composer, RuntimeUtils.changedFlags(1))
            }
            4 -> {
                val onStart = first as UnaryFunction?
                val onChange = second as BinaryFunction
                val position = p1 as Position
                val fraction = p2 as Float
                // onStart is optional and, when present, runs with null before onChange. onChange
                // takes the fraction first and the position second, which is the reverse of
                // invoke's order.
                onStart?.invoke(null)
                onChange.invoke(fraction, position)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val elements = first as Array<Element>
                val counter = second as kotlin.jvm.internal.Ref.IntRef
                val element = p2 as ElementEntry
                // Writes at the counter and then advances it. Starting from 0, three calls fill
                // slots 0, 1 and 2 and leave the counter at 3. p1 is ignored.
                elements[counter.element++] = element
            }
            else -> {
                val adapter = first as FilterAdapter
                val option = second as FilterOption
                // p1 is only checked to be a View. The Boolean reaches onValueChanged as the text
                // "true" or "false".
                p1 as View
                val checked = p2 as Boolean
                adapter.onValueChanged.invoke(option, checked.toString())
            }
        }
        return Unit
    }
}
