/*
 * Draws the full-screen onboarding pager: a tinted logo, the pager body, a top skip button, and a
 * bottom bar whose controls depend on the current page. The caller owns the PagerState, the
 * ExoPlayer and its initialize and release callbacks, and this code only forwards them to
 * OnboardingPagerContent. The bottom bar reads currentPage and pageCount on each recomposition, so
 * swiping to the last page swaps the left Skip text for the right Get Started button. Every button
 * here calls the same onSkipClicked callback.
 */
package app.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.media3.exoplayer.ExoPlayer
import nu.veldezo.event_core.R

import app.components.SkipButton
import app.pager.OnboardingPagerContent
import app.theme.InactiveDot
import app.theme.LocalAppColors
import app.theme.LogoTint
import app.theme.OnboardingBackground

private val initializedPages = listOf(
    FirstPage,
    SecondPage,
    ThirdPage
)

/**
 * Box children are drawn in order, so the logo is at the back, the pager covers it, and the skip
 * button and bottom row are drawn on top.
 */
@Composable
fun OnboardingPager(
    pagerState: PagerState,
    pagerItems: List<OnboardingPage>,
    player: ExoPlayer?,
    onSkipClicked: () -> Unit,
    initializePlayer: () -> Unit,
    releasePlayer: () -> Unit
) {
    // Full screen container
    Box(
        modifier = Modifier.fillMaxSize().background(OnboardingBackground)
    ) {
        // Negative offsets push the logo partly past the top-left corner, ContentScale.Inside only
        // ever scales it down, and the color filter recolors it with LogoTint.
        Image(
            painter = painterResource(R.drawable.hustee_dark),
            contentDescription = "image description",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .align(Alignment.TopStart)
                .offset(x = (-100).dp, y = (-130).dp),
            colorFilter = ColorFilter.tint(LogoTint)
        )

        // matchParentSize takes the Box's size after the Box is measured, so the pager fills the
        // screen without affecting the Box's own size.
        OnboardingPagerContent(
            modifier = Modifier.matchParentSize(),
            player = player,
            pagerState = pagerState,
            pagerItems = pagerItems,
            initializePlayer = initializePlayer,
            releasePlayer = releasePlayer
        )

        // statusBarsPadding comes before height, so the TopBarHeight band starts below the status
        // bar, and the later padding insets the button within that band.
        SkipButton(
            Modifier
                .statusBarsPadding()
                .align(Alignment.TopEnd)
                .height(TopBarHeight)
                .padding(top = 8.dp, end = 16.dp),
            onSkipClicked
        )

        // Bottom Row with Dots or Get Started button
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .height(BottomBarHeight)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // All three bottom children have weight 1f, so each gets a third of the width and the
            // dots stay centred whether or not a side button is shown.
            Box(
                modifier = Modifier.weight(1f).heightIn(min = 56.dp)
            ) {
                // Example with 3 pages: pages 0 and 1 show this Skip button and page 2 hides it.
                // With 0 pages the check compares against -1, so the button stays visible.
                if (pagerState.currentPage != pagerState.pageCount - 1) {
                    TextButton(
                        onClick = onSkipClicked,
                        content = OnboardingLambda.skipButtonContent
                    )
                }
            }
            // Dots (pagination)
            Row(
                modifier = Modifier.weight(1f).wrapContentHeight(),
                horizontalArrangement = Arrangement.Center
            ) {
                // One dot per page, each 8dp with 2dp padding on every side, so neighbouring dots
                // are 4dp apart. Only the current page's dot uses the theme's primary color.
                repeat(pagerState.pageCount) { index ->
                    val color =
                        if (pagerState.currentPage == index) LocalAppColors.current.primary else InactiveDot
                    Box(
                        modifier = Modifier
                            .padding(2.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(8.dp)
                    )
                }
            }
            Box(
                modifier = Modifier.weight(1f).heightIn(min = 56.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                // This is the inverse of the left-slot check, so on any non-empty pager exactly
                // one of the two buttons is visible.
                if (pagerState.currentPage == pagerState.pageCount - 1) {
                    FloatingActionButton(
                        onClick = onSkipClicked,
                        shape = RoundedCornerShape(16.dp),
                        backgroundColor = LocalAppColors.current.primary
                    ) {
                        Text(text = "Get Started")
                    }
                }
            }
        }
    }
}
