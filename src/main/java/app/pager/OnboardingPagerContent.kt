/*
 * Draws the intro pager: each page is a centred column padded clear of the top and bottom bars. It
 * holds the page's text and, on the first page, the intro video, which the given player renders
 * onto a texture view. The player's setup and release calls are tied to how long this composable
 * stays in the composition.
 */
package app.pager

import android.view.TextureView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import app.onboarding.BottomBarHeight
import app.onboarding.FirstPage
import app.onboarding.OnboardingPage
import app.onboarding.SecondPage
import app.onboarding.ThirdPage
import app.onboarding.TopBarHeight
import nu.veldezo.event_core.R

/**
 * The intro's pages, swiped one by one: each shows its text, the first also the intro's video through [player]; the
 * player is set up while the pager shows and released when it leaves.
 */
@Composable
fun OnboardingPagerContent(
    modifier: Modifier,
    player: ExoPlayer?,
    pagerState: PagerState,
    pagerItems: List<OnboardingPage>,
    initializePlayer: () -> Unit,
    releasePlayer: () -> Unit
) {
    // Keyed on Unit, the effect runs once when the pager enters the composition and disposes once
    // when it leaves, so the player is set up and released a single time, not on each
    // recomposition.
    DisposableEffect(Unit) {
        initializePlayer()
        onDispose { releasePlayer() }
    }
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        val item = pagerItems.getOrNull(page)
        Column(
            modifier = Modifier.fillMaxSize().padding(top = TopBarHeight, bottom = BottomBarHeight).padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The video shows only when the player exists; while it is null the first page has
            // just its text.
            if (item == FirstPage && player != null) {
                AndroidView(
                    factory = { context -> TextureView(context).also(player::setVideoTextureView) },
                    modifier = Modifier.fillMaxWidth().aspectRatio(16f / 9f)
                )
            }
            // An index past the end of the list gives a null item, which shows no text.
            val text = when (item) {
                FirstPage -> R.string.intro_first_page
                SecondPage -> R.string.intro_second_page
                ThirdPage -> R.string.intro_third_page
                null -> null
            }
            if (text != null) Text(text = stringResource(text))
        }
    }
}
