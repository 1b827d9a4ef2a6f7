package app.convert

/** Hands a held value on in the form its reader takes: the value itself, already boxed where it is held. */
object ValueConverter {
    fun convert(value: Any?): Any? = value
}
