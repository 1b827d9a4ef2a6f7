package text

import androidx.compose.ui.text.AnnotatedString

/** A text whose transforms are applied when it is read (Compose's text link scope). */
class LazyTextBuilder(var text: AnnotatedString?) {
    val transforms: MutableList<(TextBuilder) -> Unit> = ArrayList()
}

/** The text one transform works on. */
class TextBuilder(var text: AnnotatedString?)
