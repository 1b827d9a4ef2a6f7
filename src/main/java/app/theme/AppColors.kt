package app.theme

import androidx.compose.ui.graphics.Color

object AppColors {
    /** Background of highlighted updates. */
    val highlight = Color(0xFF091E42)
}
