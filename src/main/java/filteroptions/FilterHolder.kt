package filteroptions

/** A filter row; a chosen option (MultiActionClickListener kinds 18 and 19) is set by its key, with no value. */
fun interface FilterHolder {
    fun onOptionSelected(key: String, value: String?)
}
