package co.garrebex.base.ui.features.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import co.garrebex.base.R
import icons.ArrowBackIcon
import icons.FontIcon
import theme.AppColors
import theme.appTypography
import androidx.compose.ui.unit.dp

/** The fixed contents of the settings header's buttons. */
object SettingComposableSingletons {
    /** The upgrade button's label. */
    val upgradeButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.settings_premium_button), style = appTypography().title)
    }

    /** The back button's arrow. */
    val backIconContent: @Composable () -> Unit = {
        FontIcon(ArrowBackIcon, size = 20.dp, tint = AppColors.textColor)
    }
}
