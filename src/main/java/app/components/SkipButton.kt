package app.components

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.OnboardingLambda

/** The intro's top skip button: the shared "Skip" label; a tap runs [onClick]. */
@Composable
fun SkipButton(modifier: Modifier, onClick: () -> Unit) {
    TextButton(onClick = onClick, modifier = modifier, content = OnboardingLambda.skipButtonContent)
}
