package modifier

import androidx.compose.ui.Alignment

/** Compose UI's alignments. */
object Alignments {
    val horizontalCenter: Alignment.Horizontal = Alignment.CenterHorizontally

    val verticalCenter: Alignment.Vertical = Alignment.CenterVertically

    /** A column's default horizontal alignment (Start). */
    val HORIZONTAL: Alignment.Horizontal = Alignment.Start
}
