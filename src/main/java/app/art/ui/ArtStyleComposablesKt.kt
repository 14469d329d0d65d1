package app.art.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.art.model.ArtStyleValue
import app.art.symbols.Symbol
import app.art.symbols.SymbolIcon
import app.art.symbols.badgeSymbol
import app.art.symbols.pdfSymbol
import app.art.symbols.weighted
import app.art.ui.theme.AppColors
import app.art.ui.theme.AppTypography
import com.google.android.gms.internal.measurement.h2_2

@Composable
fun planOptionItem(
    modifier: Modifier,
    type: ArtStyleValue,
    isUnlocked: Boolean,
    isHighlighted: Boolean,
    clickable: Boolean,
    onTap: (ArtStyleValue) -> Unit,
) {
    // The aspect ratio fixes the height from the width, so a 218.dp wide item is 96.dp tall.
    // Passing false checks width-derived constraints first.
    Box(modifier.aspectRatio(2.2708333f, false), contentAlignment = Alignment.TopEnd) {
        Box(
            modifier = modifier.fillMaxSize()
                .clip(CircleShape)
                .border(1.dp, AppColors.accent.copy(alpha = 0.2f), CircleShape)
                .then(
                    if (clickable) {
                        h2_2.g(3, { onTap(type) }, Modifier, false)
                    } else {
                        // When the item is not tappable it still consumes clicks, with no ripple
                        // and a no-op handler, so taps never fall through to a parent clickable.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = {}
                        )
                    }
                )
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (!isUnlocked) {
                    // Locked styles show a badge chosen by the style type
                    when (type.ordinal) {
                        // The branches key on the enum's declaration order, so reordering
                        // ArtStyleValue entries changes which badge each style shows. A fourth
                        // entry reaches the else branch and throws while composing.
                        0 -> {
                            Box(
                                Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                            }
                        }
                        1 -> {
                            // A highlighted item of this type shows the same 18.dp badge as the
                            // first type. Otherwise it uses a different symbol at 16.dp inside the
                            // same circle.
                            if (isHighlighted) {
                                Box(
                                    Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                                }
                            } else {
                                Box(
                                    Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    SymbolIcon(Symbol(57650, 0), size = 16.dp, tint = AppColors.onAccent)
                                }
                            }
                        }
                        2 -> {
                            // This type draws an image instead of a SymbolIcon. The 4.dp padding
                            // comes after the background, so the image is inset inside the 24.dp
                            // accent circle.
                            AssetImage(
                                "images/ic_king.png",
                                Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape)
                                    .padding(4.dp),
                                ""
                            )
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // Once unlocked, every type shows the same badge, whatever its ordinal.
                    Box(
                        Modifier.size(24.dp).background(AppColors.accent, CircleShape).clip(CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        SymbolIcon(badgeSymbol, size = 18.dp, tint = AppColors.onAccent)
                    }
                }
                // This is the gap between the badge and the label. The Row centres both together.
                SpacerWidth(8.0f)
                Text(type.label(), style = AppTypography.bodyMedium)
            }
        }
    }
}

@Composable
fun exportActions(isUnlocked: Boolean, onSavePng: () -> Unit, onSavePdf: () -> Unit) {
    // navigationBarsPadding comes first so both rows sit above the system navigation bar. Only the
    // top corners are rounded.
    Box(
        modifier = Modifier.navigationBarsPadding().fillMaxWidth()
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(top = 8.dp, bottom = 16.dp)
    ) {
        Column {
            Box(
                modifier = h2_2.g(
                    3,
                    { onSavePng() },
                    Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 16.dp),
                    false
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SymbolIcon(Symbol(63591, 0), tint = AppColors.accent)
                    Text(
                        stringResource(2131952240),
                        Modifier.padding(horizontal = 8.dp),
                        style = AppTypography.titleSmall.copy(fontSize = 16.sp)
                    )
                }
            }
            // Padding is applied before the background, so the 1.dp divider line is inset 16.dp on
            // each side.
            Box(
                Modifier.fillMaxWidth().height(1.dp).padding(horizontal = 16.dp)
                    .background(AppColors.accent.copy(alpha = 0.1f), RectangleShape)
            )
            Box(
                modifier = h2_2.g(
                    3,
                    { onSavePdf() },
                    Modifier.fillMaxWidth().height(60.dp).padding(horizontal = 16.dp),
                    false
                ),
                contentAlignment = Alignment.CenterStart
            ) {
                // SpaceBetween pushes the lock image to the end edge while the icon and label stay
                // at the start.
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        SymbolIcon(weighted(pdfSymbol, FontWeight.Medium), tint = AppColors.accent)
                        Text(
                            stringResource(2131952239),
                            Modifier.padding(horizontal = 8.dp),
                            style = AppTypography.titleSmall.copy(fontSize = 16.sp)
                        )
                    }
                    // isUnlocked only toggles this image. Both save callbacks fire whether or not
                    // the content is unlocked.
                    if (!isUnlocked) {
                        AssetImage("images/ic_king.png")
                    }
                }
            }
        }
    }
}
