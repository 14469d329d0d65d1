/*
 * Renders one row for the style picker: a status icon, an 8-unit spacer and a label, with the
 * caller passing isSelected each time it invokes the object as a composable. Loading or error
 * shows inactiveIcon. Otherwise styleState picks between a glyph icon and defaultIcon, through
 * B1.b for variant 0 and through isPremiumStyleSelected for any other variant. The label text
 * depends only on whether any entry in items is checked. Icon and text share one tint:
 * SelectedColor when selected, else the palette's inactive color at 40% alpha.
 */
package app.art.callbacks

import co.garrebex.base.R
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.art.ui.SpacerWidth
import art.generate.GenerateResult
import com.google.android.gms.internal.measurement.B1
import icons.FontIcon
import icons.GlyphIcon
import icons.defaultIcon
import icons.inactiveIcon
import theme.AppPalette
import theme.SelectedColor
import theme.appTypography
import util.isPremiumStyleSelected

class SelectedStylesContent(
    private val isLoading: Boolean,
    private val isError: Boolean,
    private val items: List<GenerateResult>,
    private val styleState: MutableState<*>,
    private val variant: Int,
) {
    /**
     * As an operator invoke, an instance is called like a composable function, for example
     * content(true). It must run inside a composition, because it reads stringResource and theme
     * values.
     */
    @Composable
    operator fun invoke(isSelected: Boolean) {
        when (variant) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FontIcon(
                        icon = when {
                            // Loading and error take precedence over the style check, so with
                            // isLoading true the glyph is never shown, whatever styleState holds.
                            isLoading || isError -> inactiveIcon
                            B1.b(styleState) -> GlyphIcon(
                                62753
                            )
                            else -> defaultIcon
                        },
                        tint = if (isSelected) SelectedColor
                        else AppPalette.inactiveColor()
                            .copy(alpha = 0.4f),
                    )

                    SpacerWidth(8f)

                    // Recounted on every recomposition. Two checked items give 2 and select
                    // art_generate_generating. With items empty or none checked the count is 0 and
                    // the else branch is used.
                    val countSelected = items.count { it.isChecked }
                    val txt: String = if (countSelected > 0) {
                        stringResource(
                            R.string.art_generate_generating
                        )
                    } else {
                        // Referenced by numeric id rather than an R constant, so it resolves to
                        // whichever string the app's resource table assigns that id.
                        stringResource(
                            2131952215
                        )
                    }

                    Text(
                        text = txt,
                        style = appTypography().label.copy(
                            color = if (isSelected) SelectedColor
                            else AppPalette.inactiveColor()
                                .copy(alpha = 0.4f)
                        ),
                    )
                }
            }

            else -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FontIcon(
                        icon = when {
                            isLoading || isError -> inactiveIcon
                            // Same precedence as variant 0, but here the glyph depends on the
                            // isPremiumStyleSelected extension applied to styleState.
                            styleState.isPremiumStyleSelected() -> GlyphIcon(
                                62753
                            )
                            else -> defaultIcon
                        },
                        tint = if (isSelected) SelectedColor
                        else AppPalette.inactiveColor()
                            .copy(alpha = 0.4f),
                    )

                    SpacerWidth(8f)

                    // Same rule as variant 0: any checked item selects the generating text, and
                    // zero checked items select the numeric resource.
                    val sel = items.count { it.isChecked }
                    val sText = if (sel > 0) {
                        stringResource(
                            R.string.art_generate_generating
                        )
                    } else {
                        stringResource(
                            2131952215
                        )
                    }

                    Text(
                        text = sText,
                        style = appTypography().label.copy(
                            color = if (isSelected) SelectedColor
                            else AppPalette.inactiveColor()
                                .copy(alpha = 0.4f),
                        ),
                    )
                }
            }
        }
    }
}
