/*
 * Builds the pieces of a subscription offer screen with Jetpack Compose: a header image with a
 * title over a fading overlay, feature check lists, plan and toggle labels, guideline cards with
 * example images, restore-purchase text and spacers. SubscriptionContent is a three-argument
 * function object, and the index fixed at construction picks which piece its invoke call draws, so
 * one type serves as many content lambdas for rows, lazy lists and grids. Indices 17 to 26 forward
 * to private render methods, and the other indices are drawn inline inside invoke. Every block
 * except the two bitmap blocks reads its changed flags the same way and then either draws or calls
 * skipToGroupEnd, so callers must pass the Composer as the second argument and the Int flags as
 * the third.
 */
package app.art.ui

import co.garrebex.base.R
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import autosize.AutoSizeText
import composables.ButtonLambdas
import gradient.Gradients
import icons.FontIcon
import icons.IconFont
import image.BitmapImage
import labels.LabelText
import resources.stringResource
import texts.AppText
import theme.AppColors
import theme.AppSpacing
import theme.AppTheme

/**
 * Holds only the index given at construction, so an instance always draws the same block. The
 * arguments are untyped, so they must match what the chosen block casts them to: a scope, a
 * Boolean or a Bitmap first, then the Composer, then the Int flags. A mismatch throws
 * ClassCastException inside invoke. Blocks that never cast the first argument accept any value
 * there.
 */
class SubscriptionContent(val index: Int) : (Any?, Any?, Any?) -> Any {

    /**
     * Draws a full-width row centered both ways: an icon, an 8 gap, then a bold 16sp label. The
     * icon tint and the text color both come from the theme's onBackground color, so the pair
     * changes together when the theme changes.
     */
    @Composable
    private fun renderPrimaryPanel(visible: Boolean, composer: Composer, changed: Int) {
        var mask = changed
        // The flags decide whether this group runs. The second argument given to shouldExecute is
        // false only when bit 4 is set and bit 0 is clear. For example, changed 16 gives 16 and 17
        // = 16, so the argument is false, while 0, 1 or 17 make it true. When the group does not
        // run, skipToGroupEnd moves the composer past the group's recorded contents so that the
        // slot table stays aligned.
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconFont.Render(IconFont.highlight, null, 0f, null, AppSpacing.colors.onBackground(), composer, 0, 14)
                HorizontalSpace(8f, composer, 6, 0)
                LabelText(
                    text = stringResource(2131952285, composer),
                    style = AppTheme.typography().bodyLarge.copy(color = AppSpacing.colors.onBackground(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                )
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * Uses the same centered row layout as renderPrimaryPanel, but tints the icon and the text
     * with AppColors.primary and shows a different string. Index 9 in invoke draws the same icon
     * and string in a padded row without centering, so a change to this panel's content may also
     * be needed there.
     */
    @Composable
    private fun renderSecondaryPanel(visible: Boolean, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconFont.Render(FontIcon(61678, 0), null, 0f, null, AppColors.primary, composer, 0, 14)
                HorizontalSpace(8f, composer, 6, 0)
                LabelText(
                    text = stringResource(2131952440, composer),
                    style = AppTheme.typography().bodyLarge.copy(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                )
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * Draws the restore-purchases text in the small body style for a RowScope caller.
     * renderTextButton (index 26) produces identical output, so changing one of the two leaves the
     * other as it was.
     */
    @Composable
    private fun renderTextButtonLabel(scope: RowScope, composer: Composer, changed: Int) {
        val mask = changed
        // 0x11 is 17, which makes this the same skip test used by the other blocks.
        if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
            AppText(
                text = stringResource(R.string.settings_restore_purchases, composer),
                style = AppTheme.typography().bodySmall
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Draws a bold 18sp title centered across the full width. The TextAlign.Center takes effect
     * because fillMaxWidth gives the text the whole width to center within. Without it, the text
     * would be only as wide as its content.
     */
    @Composable
    private fun renderItemTitle(scope: LazyItemScope, composer: Composer, changed: Int) {
        val mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 0x11) != 16)) {
            AppText(
                text = stringResource(2131951878, composer),
                modifier = Modifier.fillMaxWidth(),
                style = AppTheme.typography().titleLarge.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Draws a bold label whose color follows selected: AppColors.primary when true, and the
     * onBackground color at 40 percent alpha when false. Because the output depends on that
     * parameter, its change state is folded into the flags before the skip test.
     */
    @Composable
    private fun renderToggleLabel(selected: Boolean, composer: Composer, changed: Int) {
        var mask = changed
        // If bits 1 and 2 are both clear, the caller has not said whether selected changed. In
        // that case the composer is asked, and 4 (changed) or 2 (unchanged) is recorded. If the
        // caller already set either bit, that bit is kept as given.
        if ((mask and 6) == 0) {
            mask = mask or if (composer.changed(selected)) 4 else 2
        }
        // With a parameter involved, the test widens to 19 against 18. For example, with changed
        // 16 and selected unchanged, the mask becomes 18, 18 and 19 = 18, and the second argument
        // is false. If selected changed, the mask becomes 20, 20 and 19 = 16, the argument is
        // true, and the new color is drawn.
        if (composer.shouldExecute(mask and 1, (mask and 19) != 18)) {
            AppText(
                text = stringResource(2131952273, composer),
                style = AppTheme.typography().bodyLarge.copy(color = if (selected) AppColors.primary else AppSpacing.colors.onBackground().copy(alpha = 0.4f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Draws a 16sp label in the large label style. Its color is fixed to white rather than taken
     * from the theme, so it does not follow theme changes.
     */
    @Composable
    private fun renderPriceNote(visible: Boolean, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            LabelText(
                text = stringResource(2131952439, composer),
                style = AppTheme.typography().labelLarge.copy(color = Color.White, fontSize = 16.sp)
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Adds a 64 vertical gap as its own lazy list item.
     */
    @Composable
    private fun renderSpacer64(scope: LazyItemScope, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            VerticalSpace(64f, composer, 6, 0)
        } else composer.skipToGroupEnd()
    }

    /**
     * Draws the header: a Box whose height is its width divided by 1.1363636. For example, a 360
     * wide box is about 316.8 tall. It holds an asset image and, above it, a bottom-aligned column
     * with a 40sp title and a medium-weight subtitle.
     */
    @Composable
    private fun renderHeaderImage(scope: LazyItemScope, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            Box(
                modifier = Modifier.fillMaxWidth().aspectRatio(1.1363636f)
            ) {
                // The image fills the box width and uses ContentScale.Fit, so the whole picture is
                // scaled to fit inside its bounds without cropping.
                AssetImage(
                    "images/img_subscription_header.png",
                    Modifier.fillMaxWidth(),
                    null,
                    null,
                    null,
                    null,
                    ContentScale.Fit,
                    0f,
                    null,
                    0,
                    composer,
                    1573302,
                    952
                )
                // Gradient overlay fading into the background at the bottom of the header
                Column(
                    modifier = Modifier.fillMaxWidth().background(
                        Gradients.vertical(
                            listOf(
                                Color.Transparent,
                                AppSpacing.colors.background().copy(alpha = 0.1f),
                                AppSpacing.colors.background().copy(alpha = 0.25f),
                                AppSpacing.colors.background().copy(alpha = 0.5f),
                                AppSpacing.colors.background().copy(alpha = 0.75f),
                                AppSpacing.colors.background()
                            )
                        )
                    ).align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A Box draws later children on top, so these two texts and their column's
                    // gradient lie over the lower part of the image. The title comes first in the
                    // column, so it sits above the subtitle.
                    AppText(
                        text = stringResource(2131951899, composer),
                        style = AppTheme.typography().titleLarge.copy(fontSize = 40.sp)
                    )
                    AppText(
                        text = stringResource(2131952436, composer),
                        style = AppTheme.typography().bodySmall.copy(fontWeight = FontWeight.Medium)
                    )
                }
            }
        } else composer.skipToGroupEnd()
    }

    /**
     * Adds a 20 vertical gap as its own lazy list item.
     */
    @Composable
    private fun renderSpacer20(scope: LazyItemScope, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            VerticalSpace(20f, composer, 6, 0)
        } else composer.skipToGroupEnd()
    }

    /**
     * Has the same output as renderTextButtonLabel (index 19). The two must be edited separately
     * if they are to stay identical.
     */
    @Composable
    private fun renderTextButton(scope: RowScope, composer: Composer, changed: Int) {
        var mask = changed
        if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
            AppText(
                text = stringResource(R.string.settings_restore_purchases, composer),
                style = AppTheme.typography().bodySmall
            )
        } else composer.skipToGroupEnd()
    }

    /**
     * Selects a block by index. Indices 0 to 16 are drawn inline, 17 to 26 forward to the private
     * methods, and any other value, including negatives, falls to the else branch. Every path
     * yields Unit. Each branch returns it directly except indices 7 and 8, which leave the when
     * and reach the final return.
     */
    @Composable
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            0 -> {
                val scope = p1 as RowScope
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Drawing is delegated to ButtonLambdas.content with the composer and a
                    // literal 0 as its flags, rather than forwarding mask.
                    ButtonLambdas.content.invoke(p2, 0)
                } else p2.skipToGroupEnd()
                return Unit
            }
            1 -> {
                val scope = p1 as LazyGridItemScope
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws a bold 16sp label with 8dp top padding inside a grid item. Index 2
                    // uses the same style with 16dp of padding and another string.
                    LabelText(
                        text = stringResource(2131951888, p2),
                        modifier = Modifier.padding(top = 8.dp),
                        style = AppTheme.typography().bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    )
                } else p2.skipToGroupEnd()
                return Unit
            }
            2 -> {
                val scope = p1 as LazyGridItemScope
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    LabelText(
                        text = stringResource(2131952199, p2),
                        modifier = Modifier.padding(top = 16.dp),
                        style = AppTheme.typography().bodyMedium.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    )
                } else p2.skipToGroupEnd()
                return Unit
            }
            3 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws a 32 vertical gap. The first argument is never read, so any value is
                    // accepted.
                    VerticalSpace(32f, p2, 6, 0)
                } else p2.skipToGroupEnd()
                return Unit
            }
            4 -> {
                // Uses the same flag handling and color rule as renderToggleLabel, but draws a
                // LabelText with SemiBold weight and a different string.
                val selected = p1 as Boolean
                var mask = p3 as Int
                val composer = p2 as Composer
                if ((mask and 6) == 0) {
                    mask = mask or if (composer.changed(selected)) 4 else 2
                }
                if (composer.shouldExecute(mask and 1, (mask and 19) != 18)) {
                    LabelText(
                        text = stringResource(2131951784, composer),
                        style = AppTheme.typography().bodyLarge.copy(color = if (selected) AppColors.primary else AppSpacing.colors.onBackground().copy(alpha = 0.4f), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    )
                } else composer.skipToGroupEnd()
                return Unit
            }
            5 -> {
                // Draws a label and a trailing icon that both use the selection color. The same
                // color expression also appears in index 4 and in renderToggleLabel, so changing
                // the selected or unselected color requires editing every copy.
                val selected = p1 as Boolean
                var mask = p3 as Int
                val composer = p2 as Composer
                if ((mask and 6) == 0) {
                    mask = mask or if (composer.changed(selected)) 4 else 2
                }
                if (composer.shouldExecute(mask and 1, (mask and 19) != 18)) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        LabelText(
                            text = stringResource(R.string.language_continue, composer),
                            style = AppTheme.typography().bodyLarge.copy(color = if (selected) AppColors.primary else AppSpacing.colors.onBackground().copy(alpha = 0.4f), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        )
                        HorizontalSpace(8f, composer, 6, 0)
                        IconFont.Render(
                            FontIcon(61816, 0),
                            null,
                            0f,
                            null,
                            if (selected) AppColors.primary else AppSpacing.colors.onBackground().copy(alpha = 0.4f),
                            composer,
                            0,
                            14
                        )
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            6 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Passes 0 and 1 as the last two arguments, where the other spacers pass 6 and
                    // 0. The same call appears at index 12 and at the top of the else column.
                    VerticalSpace(0f, p2, 0, 1)
                } else p2.skipToGroupEnd()
                return Unit
            }
            7 -> {
                // Wraps the Android Bitmap as an ImageBitmap and draws it. This block reads no
                // flags and has no skip path, so it draws on every invocation. Index 8 is
                // identical.
                val bitmap = p1 as Bitmap
                BitmapImage(bitmap.asImageBitmap(), p2 as Composer)
            }
            8 -> {
                val bitmap = p1 as Bitmap
                BitmapImage(bitmap.asImageBitmap(), p2 as Composer)
            }
            9 -> {
                var mask = p3 as Int
                val composer = p2 as Composer
                // Shows the same icon and string as renderSecondaryPanel, but as SemiBold AppText
                // in a row with 16dp vertical padding. The row is not stretched to full width or
                // centered.
                if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
                    Row(
                        modifier = Modifier.padding(vertical = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        IconFont.Render(FontIcon(61678, 0), null, 0f, null, AppColors.primary, composer, 0, 14)
                        HorizontalSpace(8f, composer, 6, 0)
                        AppText(
                            text = stringResource(2131952440, composer),
                            style = AppTheme.typography().bodyLarge.copy(color = AppColors.primary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                        )
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            10 -> {
                val scope = p1 as LazyStaggeredGridItemScope
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws a 50 vertical gap inside a staggered grid item.
                    VerticalSpace(50f, p2, 6, 0)
                } else p2.skipToGroupEnd()
                return Unit
            }
            11 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws a 1 vertical gap. As with index 3, the first argument is not read.
                    VerticalSpace(1f, p2, 6, 0)
                } else p2.skipToGroupEnd()
                return Unit
            }
            12 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    VerticalSpace(0f, p2, 0, 1)
                } else p2.skipToGroupEnd()
                return Unit
            }
            13 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws the string with automatic text sizing. The value 28.sp is given twice,
                    // once as a separate argument and once in the titleLarge style copy.
                    AutoSizeText(
                        stringResource(2131952249, p2),
                        null,
                        null,
                        0L,
                        28.sp,
                        0L,
                        null,
                        0L,
                        0L,
                        0f,
                        1,
                        null,
                        AppTheme.typography().titleLarge.copy(fontSize = 28.sp, fontWeight = FontWeight.Bold),
                        p2,
                        24576,
                        24576,
                        49134
                    )
                } else p2.skipToGroupEnd()
                return Unit
            }
            14 -> {
                var mask = p3 as Int
                if ((p2 as Composer).shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws full-width body text in normal weight, using the onBackground color at
                    // 50 percent alpha.
                    LabelText(
                        text = stringResource(2131951902, p2),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography().bodySmall.copy(color = AppSpacing.colors.onBackground().copy(alpha = 0.5f), fontSize = 16.sp, fontWeight = FontWeight.Normal)
                    )
                } else p2.skipToGroupEnd()
                return Unit
            }
            15 -> {
                val scope = p1 as LazyItemScope
                var mask = p3 as Int
                val composer = p2 as Composer
                if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // Draws a card. The background is painted before padding is applied, so the
                    // content sits 16dp inside the colored area. RoundedCornerShape(20) rounds
                    // each corner by 20 percent of the shorter side, and the children are spaced 8
                    // apart.
                    Column(
                        modifier = Modifier.fillMaxWidth().background(
                            color = AppSpacing.colors.surface(),
                            shape = RoundedCornerShape(20)
                        ).padding(16.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The border is drawn in the same surface color as the card, and the
                            // 1dp padding insets the icon inside that border.
                            Box(modifier = Modifier.border(1.dp, AppSpacing.colors.surface(), RectangleShape).padding(1.dp)) {
                                // The check icon uses a fixed color literal rather than a theme
                                // color.
                                IconFont.Render(IconFont.check, null, 0f, null, Color(0xFF64B974), composer, 24576, 14)
                            }
                            LabelText(
                                text = stringResource(2131951901, composer),
                                style = AppTheme.typography().bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            )
                        }
                        LabelText(
                            text = stringResource(2131951715, composer),
                            style = AppTheme.typography().bodySmall.copy(color = AppSpacing.colors.onBackground().copy(alpha = 0.5f), fontSize = 16.sp, fontWeight = FontWeight.Normal)
                        )
                        // The guideline image's height is its width divided by 3.2395833. For
                        // example, 360 wide gives about 111.1 tall.
                        AssetImage("images/img_face_guideline_1.png", Modifier.fillMaxWidth().aspectRatio(3.2395833f), null, null, null, null, null, 0f, null, 0, composer, 54, 1020)
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            16 -> {
                val scope = p1 as LazyItemScope
                var mask = p3 as Int
                val composer = p2 as Composer
                // Mirrors index 15 with a red cross icon, different strings and a second guideline
                // image. Every layout value is shared with index 15, so an edit to one card's
                // shape, padding or spacing needs the same edit here for the two cards to match.
                if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
                    Column(
                        modifier = Modifier.fillMaxWidth().background(
                            color = AppSpacing.colors.surface(),
                            shape = RoundedCornerShape(20)
                        ).padding(16.dp),
                        horizontalAlignment = Alignment.Start,
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(modifier = Modifier.border(1.dp, AppSpacing.colors.surface(), RectangleShape).padding(1.dp)) {
                                IconFont.Render(IconFont.cross, null, 0f, null, Color.Red, composer, 24576, 14)
                            }
                            LabelText(
                                text = stringResource(2131951682, composer),
                                style = AppTheme.typography().bodySmall.copy(fontSize = 16.sp, fontWeight = FontWeight.Bold)
                            )
                        }
                        LabelText(
                            text = stringResource(2131951907, composer),
                            style = AppTheme.typography().bodySmall.copy(color = AppSpacing.colors.onBackground().copy(alpha = 0.5f), fontSize = 16.sp, fontWeight = FontWeight.Normal)
                        )
                        AssetImage("images/img_face_guideline_2.png", Modifier.fillMaxWidth().aspectRatio(3.2395833f), null, null, null, null, null, 0f, null, 0, composer, 54, 1020)
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
            // Indices 17 to 26 cast the arguments and forward them. Each render method returns
            // Unit, and Unit satisfies the Any return type.
            17 -> return renderPrimaryPanel(p1 as Boolean, p2 as Composer, p3 as Int)
            18 -> return renderSecondaryPanel(p1 as Boolean, p2 as Composer, p3 as Int)
            19 -> return renderTextButtonLabel(p1 as RowScope, p2 as Composer, p3 as Int)
            20 -> return renderItemTitle(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            21 -> return renderToggleLabel(p1 as Boolean, p2 as Composer, p3 as Int)
            22 -> return renderPriceNote(p1 as Boolean, p2 as Composer, p3 as Int)
            23 -> return renderSpacer64(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            24 -> return renderHeaderImage(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            25 -> return renderSpacer20(p1 as LazyItemScope, p2 as Composer, p3 as Int)
            26 -> return renderTextButton(p1 as RowScope, p2 as Composer, p3 as Int)
            else -> {
                val scope = p1 as LazyItemScope
                var mask = p3 as Int
                val composer = p2 as Composer
                // The fallback block draws a centered list of four check-marked feature lines.
                if (composer.shouldExecute(mask and 1, (mask and 17) != 16)) {
                    // fillMaxWidth followed by wrapContentSize lets the column measure at its
                    // natural width and centers that block within the full width. Alignment.Start
                    // keeps the four rows left-aligned with each other inside the block.
                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentSize(Alignment.Center),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Uses the same leading spacer call as indices 6 and 12.
                        VerticalSpace(0f, composer, 0, 1)
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            // Alignment.Top keeps each check icon level with the first line of its
                            // text when the text wraps.
                            IconFont.Render(IconFont.check, null, 0f, null, AppSpacing.colors.onBackground(), composer, 0, 14)
                            HorizontalSpace(8f, composer, 6, 0)
                            AppText(
                                text = stringResource(2131952268, composer),
                                style = AppTheme.typography().bodyMedium
                            )
                        }
                        // Gaps of 8 separate the rows. There is no gap after the last row, so the
                        // block ends at its final text.
                        VerticalSpace(8f, composer, 6, 0)
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            IconFont.Render(IconFont.check, null, 0f, null, AppSpacing.colors.onBackground(), composer, 0, 14)
                            HorizontalSpace(8f, composer, 6, 0)
                            AppText(
                                text = stringResource(R.string.offer_feature_unlimited, composer),
                                style = AppTheme.typography().bodyMedium
                            )
                        }
                        VerticalSpace(8f, composer, 6, 0)
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            IconFont.Render(IconFont.check, null, 0f, null, AppSpacing.colors.onBackground(), composer, 0, 14)
                            HorizontalSpace(8f, composer, 6, 0)
                            AppText(
                                text = stringResource(2131952438, composer),
                                style = AppTheme.typography().bodyMedium
                            )
                        }
                        VerticalSpace(8f, composer, 6, 0)
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            IconFont.Render(IconFont.check, null, 0f, null, AppSpacing.colors.onBackground(), composer, 0, 14)
                            HorizontalSpace(8f, composer, 6, 0)
                            AppText(
                                text = stringResource(2131951913, composer),
                                style = AppTheme.typography().bodyMedium
                            )
                        }
                    }
                } else composer.skipToGroupEnd()
                return Unit
            }
        }
        // Only indices 7 and 8 reach this point, because every other branch returns directly.
        return Unit
    }
}
