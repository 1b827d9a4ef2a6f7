package format

/** A measure as shown: its value's text and its unit ("5" and "km"). */
class FormattedValue(val value: String, val unit: String) {
    companion object {
        /** The value's text. */
        @JvmStatic
        fun valueText(value: FormattedValue): String = value.value
    }
}
