package co.garrebex.base.ui.features.home

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.garrebex.base.R
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import com.google.android.gms.internal.measurement.h2_2
import core.appJson
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import theme.AppColors
import theme.AppTypography

/**
 * The guideline pages of the home sheet: one per art type, its title and the path of its guide
 * video, in the order [HomeActions] lists them ([isDarkTheme] picks the dark-mode clips).
 */
@Suppress("UNCHECKED_CAST")
fun createSheetPages(context: Context, isDarkTheme: Boolean): List<Pair<ArtType, Pair<String, String>>> =
    (HomeActions(context, isDarkTheme, 0)() as Map<ArtType, Pair<String, String>>).toList()

/**
 * The home sheet: a pager of guide videos, one per art type, with arrows to move between them and
 * a button that closes the sheet and opens the shown art type's screen through [onItemTapped].
 */
@Composable
fun HomeSheetPager(
    isDarkTheme: Boolean,
    pages: List<Pair<ArtType, Pair<String, String>>>,
    pagerState: PagerState,
    onDismiss: () -> Unit,
    onItemTapped: (String) -> Unit,
    coroutineScope: CoroutineScope,
    context: Context,
) {
    if (pages.isEmpty()) return
    val sheetColor = if (isDarkTheme) Color(0xFF101010) else Color.White
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(sheetColor, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Drag handle
        Box(
            modifier = Modifier
                .padding(bottom = 8.dp)
                .width(40.dp)
                .height(4.dp)
                .clip(RoundedCornerShape(100))
                .background(AppColors.stroke()),
        )
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth()) { page ->
            val (title, video) = pages[page].second
            VideoPreview(title = title, videoUrl = video, onClick = {})
        }
        val current = pagerState.currentPage.coerceIn(0, pages.lastIndex)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val canGoBack = current > 0
            val canGoForward = current < pages.lastIndex
            Box(
                modifier = h2_2.g(
                    2,
                    { coroutineScope.launch { pagerState.animateScrollToPage(current - 1) } },
                    Modifier.size(32.dp),
                    canGoBack,
                ),
                contentAlignment = Alignment.Center,
            ) {
                AppIcon(
                    icon = Icons.AutoMirrored.Rounded.KeyboardArrowLeft,
                    size = 24,
                    tint = AppColors.foreground().copy(alpha = if (canGoBack) 1f else 0.3f),
                )
            }
            Text(text = pages[current].second.first, style = AppTypography.current().title)
            Box(
                modifier = h2_2.g(
                    2,
                    { coroutineScope.launch { pagerState.animateScrollToPage(current + 1) } },
                    Modifier.size(32.dp),
                    canGoForward,
                ),
                contentAlignment = Alignment.Center,
            ) {
                AppIcon(
                    icon = Icons.AutoMirrored.Rounded.KeyboardArrowRight,
                    size = 24,
                    tint = AppColors.foreground().copy(alpha = if (canGoForward) 1f else 0.3f),
                )
            }
        }
        Button(
            onClick = {
                onDismiss()
                onItemTapped(artTypeRoute(pages[current].first))
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.primary),
        ) {
            Text(
                text = stringResource(R.string.guideline_try_now),
                style = AppTypography.titleSmall.copy(fontSize = 16.sp),
            )
        }
    }
}

/** The route that opens [artType]'s screen; the AI editor opens with no tool chosen. */
internal fun artTypeRoute(artType: ArtType): String = when (artType) {
    ArtType.TXT_IMG -> "text_to_image_screen"
    ArtType.IMG_IMG -> "gallery_screen"
    ArtType.FACE_SWAP -> "face_swap_screen"
    ArtType.AI_EDITOR -> "ai_editor_screen?parametersArg=" +
        Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), AIEditorArg()))
}
