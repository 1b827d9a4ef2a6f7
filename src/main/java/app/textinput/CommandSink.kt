package app.textinput

import androidx.compose.ui.text.input.EditCommand

/** Where a text field's edit commands are sent. */
fun interface CommandSink {
    fun send(command: EditCommand)
}
