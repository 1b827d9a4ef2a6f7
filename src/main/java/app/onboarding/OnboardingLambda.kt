/*
 * Holds shared composable lambdas for onboarding: two empty column-scoped bodies and a row-scoped
 * Skip label, which OnboardingPager passes as the content of its bottom text button.
 */
package app.onboarding

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object OnboardingLambda {
    // Empty content for LearnMorePagerItem
    val pagerItemContent: @Composable ColumnScope.() -> Unit = {}

    // Empty content for LearnMorePagerItem
    val pagerItemContentSecond: @Composable ColumnScope.() -> Unit = {}

    /**
     * The text style comes from MaterialTheme when composed, so it follows the enclosing theme.
     */
    val skipButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Skip",
            style = MaterialTheme.typography.body1
        )
    }
}
