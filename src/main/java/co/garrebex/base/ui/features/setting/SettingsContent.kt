package co.garrebex.base.ui.features.setting

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import analytics.AnalyticsManager
import app.remoteconfig.RemoteConfigValues
import app.startup.Language
import co.garrebex.base.R
import co.garrebex.base.ui.features.language.LanguageArg
import co.garrebex.base.ui.features.subscription.SubscriptionArgs
import co.garrebex.base.ui.features.subscription.SubscriptionViewModel
import components.PrimaryButton
import core.appJson
import icons.ArrowBackIcon
import icons.FontIcon
import icons.IconGlyph
import java.util.Locale
import symbols.SymbolIcon
import theme.AppColors
import theme.ThemeMode
import theme.appTypography
import tracking.AnalyticsEvent

/**
 * The settings list: the premium card (or, for premium users, the subscription row), language and
 * theme, purchases, help and the legal pages. [lanSelected] is the stored language code and
 * [shape] the corner shape of the cards.
 */
@Composable
fun Content(
    isPremium: Boolean,
    shape: Shape,
    lanSelected: String,
    navController: NavHostController,
    currentTheme: ThemeMode,
    subscriptionViewModel: SubscriptionViewModel,
    context: Context,
) {
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        SettingsTopBar(onBack = { navController.popBackStack() })
        Column(
            modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            if (!isPremium) {
                PremiumCard(shape) { openPaywall(navController) }
            }
            SettingsCard(shape) {
                if (isPremium) {
                    SettingsOptionRow(
                        title = stringResource(R.string.settings_manage_subscription),
                        onClick = { navController.navigate("manage_subscription_screen") },
                        icon = { RowIcon(CrownIcon) },
                    )
                }
                LanguageOptionRow(language = languageName(lanSelected)) { openLanguages(navController) }
                ThemeModeOptionRow(themeMode = currentTheme) { navController.navigate("themes_screen") }
                SettingsOptionRow(
                    title = stringResource(R.string.settings_restore_purchases),
                    showDivider = false,
                    onClick = { subscriptionViewModel.restorePurchase() },
                    icon = { RowIcon(RestoreIcon) },
                )
            }
            SettingsCard(shape) {
                SettingsOptionRow(
                    title = stringResource(R.string.settings_contact_support),
                    onClick = { contactSupport(context, isPremium) },
                    icon = { RowIcon(MailIcon) },
                )
                SettingsOptionRow(
                    title = stringResource(R.string.settings_app_settings),
                    showDivider = false,
                    onClick = { openAppSettings(context) },
                    icon = { RowIcon(GearIcon) },
                )
            }
            SettingsCard(shape) {
                SettingsOptionRow(
                    title = stringResource(R.string.settings_content_guidelines),
                    onClick = {
                        openUrl(context, RemoteConfigValues.getFirebaseRemoteConfig().getString("content_guidelines_url"))
                    },
                    icon = { RowIcon(GuidelinesIcon) },
                )
                SettingsOptionRow(
                    title = stringResource(R.string.settings_terms),
                    onClick = { openUrl(context, TERMS_URL) },
                    icon = { RowIcon(TermsIcon) },
                )
                SettingsOptionRow(
                    title = stringResource(R.string.settings_privacy_policy),
                    showDivider = false,
                    onClick = { openUrl(context, POLICIES_URL) },
                    icon = { RowIcon(PrivacyIcon) },
                )
            }
        }
    }
}

/** The bar over the settings: back and the title. */
@Composable
private fun SettingsTopBar(onBack: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(48.dp).clickable(onClick = onBack), contentAlignment = Alignment.Center) {
            FontIcon(ArrowBackIcon, size = 20.dp, tint = AppColors.textColor)
        }
        Text(text = stringResource(R.string.settings_title), style = appTypography().title)
    }
}

/** A group of rows on one card. */
@Composable
private fun SettingsCard(shape: Shape, rows: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth().background(AppColors.cardBackground, shape)) { rows() }
}

/** The card that offers premium to free users. */
@Composable
private fun PremiumCard(shape: Shape, onUpgrade: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxWidth().background(AppColors.cardBackground, shape).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.settings_premium_title), style = appTypography().title)
        Spacer(Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.settings_premium_message),
            style = appTypography().bodyText.copy(color = AppColors.textColor.copy(alpha = 0.7f)),
        )
        Spacer(Modifier.height(16.dp))
        PrimaryButton(modifier = Modifier.fillMaxWidth().height(48.dp), onClick = onUpgrade) {
            Text(text = stringResource(R.string.settings_premium_button))
        }
    }
}

@Composable
private fun RowIcon(glyph: IconGlyph) {
    SymbolIcon(symbol = glyph, size = 24, tint = AppColors.textColor)
}

/** The name of the stored language [code] in itself ("Français"), or the code when the app has none. */
private fun languageName(code: String): String =
    Language.forLocale(Locale.forLanguageTag(code))?.displayName() ?: code

/** The paywall, opened from the settings' premium card. */
private fun openPaywall(navController: NavHostController) {
    AnalyticsManager.logEvent(AnalyticsEvent("click_upgrade", null))
    val arg = SubscriptionArgs("SETTING", "PREMIUM_BADGE")
    navController.navigate(
        "subscription_screen?parametersArg=" + Uri.encode(appJson.encodeToString(SubscriptionArgs.serializer(), arg))
    )
}

/** The language list, opened from the settings (a plain list that goes back when done). */
private fun openLanguages(navController: NavHostController) {
    val arg = LanguageArg(true)
    navController.navigate(
        "language_screen?parametersArg=" + Uri.encode(appJson.encodeToString(LanguageArg.serializer(), arg))
    )
}

/** A mail to support, its subject naming the app version and, for premium users, the plan. */
private fun contactSupport(context: Context, isPremium: Boolean) {
    val version = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: Exception) {
        ""
    }
    val premium = if (isPremium) " (Premium)" else ""
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$SUPPORT_EMAIL"))
        .putExtra(Intent.EXTRA_SUBJECT, "[Android] AI ART $version -$premium Support")
    startSafely(context, intent)
}

/** The system page of this app (permissions, storage, notifications). */
private fun openAppSettings(context: Context) {
    startSafely(
        context,
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)),
    )
}

private fun openUrl(context: Context, url: String) {
    if (url.isBlank()) return
    startSafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Starts [intent] from any context; a device with no app for it just stays on the settings. */
private fun startSafely(context: Context, intent: Intent) {
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        logging.Logger.tag("Settings").w(e, "no app for %s", intent.action)
    }
}

private const val POLICIES_URL = "https://app-vendor.example/policies/"
private const val TERMS_URL = "https://app-vendor.example/policies/#tos"
private const val SUPPORT_EMAIL = "support@app.example"

// Font glyphs of the rows (the app's icon font).
private val CrownIcon = IconGlyph(0xF521, 0)
private val RestoreIcon = IconGlyph(0xF2F9, 0)
private val MailIcon = IconGlyph(0xF0E0, 0)
private val GearIcon = IconGlyph(0xF013, 0)
private val GuidelinesIcon = IconGlyph(0xF02D, 0)
private val TermsIcon = IconGlyph(0xF15C, 0)
private val PrivacyIcon = IconGlyph(0xF132, 0)
