package app.onboarding

import androidx.compose.ui.unit.dp

/** Height of the intro's top bar (the skip button). */
val TopBarHeight = 56.dp

/** Height of the intro's bottom bar (dots, skip, get started). */
val BottomBarHeight = 88.dp
