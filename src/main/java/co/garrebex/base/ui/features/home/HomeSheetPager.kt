package co.garrebex.base.ui.features.home

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import co.garrebex.base.data.ArtType
import co.garrebex.base.ui.features.ai_editor.AIEditorArg
import core.appJson
import kotlinx.coroutines.CoroutineScope

/**
 * The guide videos of the home sheet, one per art type: [HomeActions] type 0's map from the art
 * type to its title and video path ([isDarkTheme] picks the dark-mode clips).
 */
@Suppress("UNCHECKED_CAST")
fun createSheetPages(context: Context, isDarkTheme: Boolean): Map<ArtType, Pair<String, String>> =
    HomeActions(context, isDarkTheme, 0)() as Map<ArtType, Pair<String, String>>

/**
 * The home sheet, drawn by [HomeSheetContent] variant 0: a pager of [pages]' videos with arrows
 * and a button that closes the sheet and hands the shown art type's route to [onItemTapped].
 */
@Composable
fun HomeSheetPager(
    isDarkTheme: Boolean,
    pages: Map<ArtType, Pair<String, String>>,
    pagerState: PagerState,
    onDismiss: () -> Unit,
    onItemTapped: (String) -> Unit,
    coroutineScope: CoroutineScope,
    context: Context,
) {
    // The sheet's body picks an art type; the caller navigates by route.
    val onSelect = remember(onItemTapped) { { artType: ArtType -> onItemTapped(artTypeRoute(artType)) } }
    HomeSheetContent(isDarkTheme, pages, pagerState, onDismiss, onSelect, coroutineScope, context, 0)
        .invoke(null, currentComposer, 0)
}

/** The route that opens [artType]'s screen; the AI editor opens with no tool chosen. */
internal fun artTypeRoute(artType: ArtType): String = when (artType) {
    ArtType.TXT_IMG -> "text_to_image_screen"
    ArtType.IMG_IMG -> "gallery_screen"
    ArtType.FACE_SWAP -> "face_swap_screen"
    ArtType.AI_EDITOR -> "ai_editor_screen?parametersArg=" +
        Uri.encode(appJson.encodeToString(AIEditorArg.serializer(), AIEditorArg()))
}
