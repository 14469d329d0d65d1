/*
 * Builds the onboarding screen from four remembered IntroItem entries, a pagerState sized to that
 * list, an effect keyed on the current page and an AppScaffold. The theme flag is captured once,
 * so every video path uses the dark or the light variant chosen at first composition. isPremium is
 * read from premiumState and passed into IntroContentLambda, branch 0, for the background.
 */
package app.ui.onboarding

import O0.b_2
import W0.d_2
import W0.e_2
import app.art.ui.OnboardingPagerLambda
import app.art.ui.PagerEffectLambda
import app.ui.intro.NextButtonContent
import app.ui.components.AppScaffold
import app.ui2.AppUiUtils
import co.garrebex.base.ui.features.intro.IntroItem
import co.garrebex.base.ui.features.intro.IntroStyle
import co.garrebex.base.ui.features.intro.IntroViewModel
import co.garrebex.base.ui.global.AppPremiumViewModel
import com.google.android.gms.internal.measurement.D1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import z0.A_2

val introComposable = NextButtonContent

@Composable
fun IntroScreen(
    navController: androidx.navigation.NavController,
    introViewModel: IntroViewModel,
    appPremiumViewModel: AppPremiumViewModel,
    onDoneIntro: () -> Unit,
    showRating: () -> Unit,
) {
    val context = LocalContext.current
    // Remembered without keys, so a theme change after first composition does not switch the
    // chosen video set.
    val isDarkTheme = remember { AppUiUtils.isDarkTheme }
    val items = remember {
        val style = IntroStyle.NORMAL
        val prefix = if (isDarkTheme) "dark" else "light"
        listOf(
            IntroItem("videos/vid_intro_1_$prefix.mp4", "Turn your ideas into", "AI Images"),
            IntroItem("videos/vid_intro_2_$prefix.mp4", "Discover Endless", "Inspirations"),
            IntroItem("videos/vid_intro_3_$prefix.mp4", "Resize & Expand", "Image with AI"),
            IntroItem("videos/vid_intro_4_$prefix.mp4", "Easy", "Swap Faces")
        )
    }
    val scope = rememberCoroutineScope()
    D1_2.e(introViewModel.introState)
    val isPremium = D1_2.e(appPremiumViewModel.premiumState).value.isPremium

    // The page count is taken from items.size, which is 4 here.
    val pagerState = A_2.b { items.size }

    val currentPage = pagerState.currentPage

    // Effect restarted whenever the current page changes
    b_2.f(PagerEffectLambda(pagerState, null, 3), currentPage)

    // A new IntroContentLambda is built on each composition with the current isPremium. The
    // content lambda receives items, pagerState, scope and showRating.
    AppScaffold(
        background = e_2.e(-789904122, IntroContentLambda(isPremium, 0)),
        content = e_2.e(-17542219, OnboardingPagerLambda(items, pagerState, scope, showRating, 1)),
    )
}
