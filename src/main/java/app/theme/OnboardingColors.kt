package app.theme

import androidx.compose.material.Colors
import androidx.compose.material.lightColors
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import app.session.SessionInfo

/** The active colours of the app's Compose screens; primary is the session's colour. */
val LocalAppColors = staticCompositionLocalOf<Colors> { lightColors(primary = Color(SessionInfo.primaryColor())) }

/** The intro pager's dot of a page not shown. */
val InactiveDot = Color(0x66FFFFFF)

/** The tint of the intro's logo. */
val LogoTint = Color(0x1AFFFFFF)

/** The intro's background. */
val OnboardingBackground = Color(0xFF091E42)
