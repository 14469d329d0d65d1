package co.garrebex.base.ui.features.language

import O0.content
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import co.garrebex.base.R
import icons.ArrowBackIcon
import icons.FontIcon
import kotlinx.coroutines.CoroutineScope
import theme.AppColors
import theme.AppTypography

/**
 * The language screen's frame: the settings' back bar at the top (from the settings only), the
 * banner slot at the bottom for free users, and in between the picker ([LanguageScreenLambda]
 * variant 0: in the intro the reviewers' background, the title and Continue over the language
 * cards; from the settings the plain list). [selectedLanguage] is the previewed code, which the
 * rows change.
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
    Scaffold(
        containerColor = AppColors.background,
        topBar = {
            if (fromSettings) SettingsLanguageBar(onBack = { navController.popBackStack() })
        },
        bottomBar = { com.facebook.appevents.a(Modifier.navigationBarsPadding(), isPremium) },
    ) { padding ->
        val picker = LanguageScreenLambda(screenMode, languages, viewModel, context, scope, navController, selectedLanguage)
        currentComposer.content(picker, padding)
    }
}

/** The settings language list's bar: back and the title. */
@Composable
private fun SettingsLanguageBar(onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().statusBarsPadding().padding(horizontal = 8.dp, vertical = 8.dp),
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
