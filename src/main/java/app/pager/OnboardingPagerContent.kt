package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.media3.exoplayer.ExoPlayer
import app.onboarding.OnboardingPage

/** The intro's pages, swiped one by one; the player is set up while the pager shows and released when it leaves. */
@Composable
fun OnboardingPagerContent(
    modifier: Modifier,
    player: ExoPlayer?,
    pagerState: PagerState,
    pagerItems: List<OnboardingPage>,
    initializePlayer: () -> Unit,
    releasePlayer: () -> Unit
) {
    DisposableEffect(Unit) {
        initializePlayer()
        onDispose { releasePlayer() }
    }
    HorizontalPager(state = pagerState, modifier = modifier, key = { pagerItems.getOrNull(it) ?: it }) {
        Box(Modifier.fillMaxSize())
    }
}
