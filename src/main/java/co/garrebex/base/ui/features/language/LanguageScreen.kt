/*
 * Provides two row styles for showing an AppLanguage and the screen that connects them to view
 * models. LanguageScreen collects LanguageViewModel's uiState to get the language list and current
 * code. It copies that code into a remembered local selection and builds a Context whose
 * configuration uses the selection's locale. That Context is supplied through LocalContext to
 * ResultContent. The original context, the coroutine scope, the premium flag and the mutable
 * selection are also passed along.
 */
package co.garrebex.base.ui.features.language

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import co.garrebex.base.ui.global.AppPremiumViewModel
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import core.AppLanguage
import icons.AppIcon
import icons.CheckCircleIcon
import icons.CheckIcon
import icons.iconWithWeight
import java.util.Locale
import androidx.hilt.navigation.compose.hiltViewModel as koinViewModel
import theme.AppColors
import theme.AppTypography
import theme.PrimaryColor
import theme.SelectedBackgroundColor

/**
 * Draws a 64dp full-width row with a flag, the language name and, when selected, a check mark on
 * SelectedBackgroundColor. A tap reports the inverse of selected, so tapping a selected row
 * reports false; the caller decides what to do with that.
 */
@Composable
fun LanguageItem(
    languageOption: AppLanguage,
    selected: Boolean,
    onSelected: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(64.dp)
            .background(if (selected) SelectedBackgroundColor else Color.White, RectangleShape)
            .clickable { onSelected(!selected) },
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // Coil loads the flag with the SVG decoder. The image is 32dp wide at a 1.5 ratio,
                // which makes it about 21.3dp tall, and it is cropped. RoundedCornerShape(4) means
                // 4 percent corners, not 4dp.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(languageOption.flag)
                        .decoderFactory(SvgDecoder.Factory())
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .width(32.dp)
                        .aspectRatio(1.5f, false)
                        .clip(RoundedCornerShape(4)),
                    contentScale = ContentScale.Crop
                )
            }
            Text(
                text = languageOption.displayName(),
                style = AppTypography.titleSmall.copy(color = PrimaryColor, fontSize = 16.sp)
            )
            // The weighted spacer takes the leftover width, so the check mark stays at the
            // trailing edge whatever the name's length.
            Spacer(modifier = Modifier.weight(1.0f))
            if (selected) {
                AppIcon(
                    icon = CheckIcon,
                    modifier = Modifier.padding(end = 16.dp),
                    size = 20,
                    tint = PrimaryColor
                )
            }
        }
    }
}

/**
 * Uses the same layout as LanguageItem but with AppColors backgrounds and a circled check tinted
 * with checkTint. The outer box always paints itemBackground, and the inner box switches to
 * selectedItemBackground when selected.
 */
@Composable
fun LanguageDialogItem(
    languageOption: AppLanguage,
    selected: Boolean,
    onSelected: (Boolean) -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .height(64.dp)
            .background(AppColors.itemBackground, RectangleShape)
            .clip(RectangleShape)
            .clickable { onSelected(!selected) },
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .background(
                    if (selected) AppColors.selectedItemBackground else AppColors.itemBackground,
                    RectangleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(languageOption.flag)
                            .decoderFactory(SvgDecoder.Factory())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .width(32.dp)
                            .aspectRatio(1.5f, false)
                            .clip(RoundedCornerShape(4)),
                        contentScale = ContentScale.Crop
                    )
                }
                // No color override here, so the text keeps titleSmall's own color, unlike
                // LanguageItem, which forces PrimaryColor.
                Text(
                    text = languageOption.displayName(),
                    style = AppTypography.titleSmall.copy(fontSize = 16.sp)
                )
                Spacer(modifier = Modifier.weight(1.0f))
                if (selected) {
                    AppIcon(
                        icon = iconWithWeight(CheckCircleIcon, FontWeight.Normal),
                        modifier = Modifier.padding(end = 16.dp),
                        size = 24,
                        tint = AppColors.checkTint
                    )
                }
            }
        }
    }
}

/**
 * languageArg is not read here; it is only forwarded to ResultContent.
 */
@Composable
fun LanguageScreen(
    navController: NavHostController,
    languageViewModel: LanguageViewModel = koinViewModel(),
    appPremiumViewModel: AppPremiumViewModel = koinViewModel(),
    languageArg: LanguageArg
) {
    val context = LocalContext.current
    val supportedLanguages: SupportedLanguages = languageViewModel.uiState.collectAsState().value
    val supportedLanguagesList = supportedLanguages.languages
    val languageCode = supportedLanguages.languageCode
    // Holds the local selection, seeded once from the view model's code. The LaunchedEffect below
    // overwrites it when the view model's code changes, and ResultContent receives it and may
    // change it on its own.
    val currentLanguage = remember { mutableStateOf(languageCode) }
    // Context whose resources follow the currently chosen language
    val configuredContext = remember(currentLanguage.value) {
        // This block runs only when currentLanguage.value changes. For example, a switch to "fr"
        // rebuilds the context and also sets the JVM-wide default locale to French.
        val locale = Locale.forLanguageTag(currentLanguage.value)
        Locale.setDefault(locale)
        // The configuration is copied, so the new context differs only in locale and the original
        // context's configuration object is left untouched.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
    }
    // Keyed on languageCode, so a new code from the view model resets the local selection; a
    // repeated emission of the same code does not.
    LaunchedEffect(languageCode) {
        currentLanguage.value = supportedLanguages.languageCode
    }
    val coroutineScope = rememberCoroutineScope()
    val isPremium = appPremiumViewModel.premiumState.collectAsState().value.isPremium
    // Lookups under this provider that read LocalContext, such as string resources, resolve
    // against the localized configuration.
    CompositionLocalProvider(LocalContext provides configuredContext) {
        // The original, unlocalized context is passed explicitly alongside the overridden
        // LocalContext.
        ResultContent(
            languageArg,
            navController,
            isPremium,
            supportedLanguagesList,
            languageViewModel,
            context,
            coroutineScope,
            currentLanguage
        )
    }
}
