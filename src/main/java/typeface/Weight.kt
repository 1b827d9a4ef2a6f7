package typeface

import androidx.compose.ui.text.font.FontWeight

/** Compose's FontWeight under another name: [DEFAULT] is Normal, [BOLD_MIN] the lightest weight drawn bold (W600). */
data class Weight(val fontWeight: FontWeight) {
    fun compareWeight(other: Weight) = fontWeight.compareTo(other.fontWeight)

    companion object {
        @JvmField
        val DEFAULT = Weight(FontWeight.Normal)

        @JvmField
        val BOLD_MIN = Weight(FontWeight.W600)
    }
}
