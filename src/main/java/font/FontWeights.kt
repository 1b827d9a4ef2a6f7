package font

import androidx.compose.ui.text.font.FontWeight

/** The font weights of the app's buttons and stat labels. */
object FontWeights {
    /** A button's title. */
    val titleWeight: FontWeight = FontWeight.SemiBold

    /** A button's label under its title. */
    val labelWeight: FontWeight = FontWeight.Medium

    /** A stat's label and value. */
    val EMPHASIS: FontWeight = FontWeight.SemiBold
}
