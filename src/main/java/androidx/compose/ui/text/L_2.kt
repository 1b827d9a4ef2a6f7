package androidx.compose.ui.text

/** TextRange's static helpers under their R8 names. */
object L_2 {
    /** TextRange's equals-impl0. */
    fun a(first: TextRange, second: TextRange): Boolean = first == second
}
