package co.garrebex.base.ui.features.language

import O0.a0_2
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import co.garrebex.base.R
import components.AssetImage
import components.LanguageContinueAction
import components.LanguageListContent
import icons.ArrowBackIcon
import icons.FontIcon
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.AppTypography

/**
 * The language screen's body. In the intro ([LanguageArg.fromSetting] false) it shows the
 * reviewers' background, the title and a Continue button over the language cards; from the
 * settings a back bar over the plain list. [selectedLanguage] is the previewed code, which the rows
 * change; the banner slot sits at the bottom for free users.
 */
@Composable
fun ResultContent(
    languageArg: LanguageArg,
    navController: NavHostController,
    isPremium: Boolean,
    languages: List<*>,
    viewModel: LanguageViewModel,
    context: Context,
    scope: CoroutineScope,
    selectedLanguage: MutableState<String>,
) {
    val fromSettings = languageArg.fromSetting
    val screenMode = remember(fromSettings) { LanguageScreenMode(fromSettings) }
    // The rows and the Continue action write the code they pick into the same state.
    @Suppress("UNCHECKED_CAST")
    val selected = selectedLanguage as a0_2
    Scaffold(
        containerColor = AppColors.background,
        bottomBar = { com.facebook.appevents.a(Modifier.navigationBarsPadding(), isPremium) },
    ) { padding ->
        Box(Modifier.fillMaxSize()) {
            if (!fromSettings) {
                AssetImage(
                    path = "images/bg_intro_reviewers.jpg",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                )
            }
            Column(Modifier.padding(padding).fillMaxSize().statusBarsPadding()) {
                if (fromSettings) {
                    SettingsLanguageBar(onBack = { navController.popBackStack() })
                } else {
                    IntroLanguageHeader(
                        onContinue = remember(viewModel, context, scope, navController) {
                            LanguageContinueAction(viewModel, context, scope, selected, navController)
                        },
                    )
                }
                val listContent = remember(languages, screenMode, viewModel, context) {
                    LanguageListContent(languages, screenMode, viewModel, context, selected)
                }
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp),
                    // The settings list reads as one block; the intro's cards stand apart.
                    verticalArrangement = Arrangement.spacedBy(if (fromSettings) 2.dp else 8.dp),
                    content = listContent,
                )
            }
        }
    }
}

/** The intro step's header: the title, and the Continue button that ends the step. */
@Composable
private fun IntroLanguageHeader(onContinue: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.language_title),
            style = AppTypography.title.copy(fontSize = 22.sp, fontWeight = FontWeight.SemiBold),
        )
        val shape = RoundedCornerShape(12.dp)
        Box(
            modifier = Modifier
                .background(AppColors.primary, shape)
                .border(BorderStroke(1.5.dp, AppColors.border), shape)
                .clickable(onClick = onContinue)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = stringResource(R.string.language_continue),
                style = AppTypography.titleSmall.copy(color = AppColors.textPrimary),
            )
        }
    }
}

/** The settings language list's bar: back and the title. */
@Composable
private fun SettingsLanguageBar(onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier.size(48.dp).clickable(onClick = onBack),
            contentAlignment = Alignment.Center,
        ) {
            FontIcon(ArrowBackIcon, size = 20.dp, tint = AppColors.textColor)
        }
        Text(text = stringResource(R.string.language_title), style = AppTypography.title)
    }
}
