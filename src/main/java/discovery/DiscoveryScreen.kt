/*
 * Builds the discovery screen from two view models. Premium state decides whether template cards
 * show labels, and the discovery state supplies the chosen art type, its templates and their
 * styles. A chip tap sends a FilterArtTypeAction to DiscoveryViewModel, and the grid follows
 * whatever uiState then emits. A tapped card opens its template through openTemplate.
 */
package discovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.ui.screens.ScreenContent
import co.garrebex.base.R
import co.garrebex.base.data.ArtType
import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.ui.features.home.discovery.DiscoveryViewModel
import co.garrebex.base.ui.features.home.discovery.FilterArtTypeAction
import co.garrebex.base.ui.features.home.discovery.artTypeChipLambda
import co.garrebex.base.ui.features.home.discovery.templateCardLambda
import co.garrebex.base.ui.global.AppPremiumViewModel
import theme.AppTypography

/**
 * The discovery screen: the prompt templates of one art type, picked with chips, in a
 * two-column grid. A template opens its detail screen.
 */
@Composable
fun DiscoveryScreen(
    modifier: Modifier,
    navController: NavController,
    premiumViewModel: AppPremiumViewModel = hiltViewModel(),
    viewModel: DiscoveryViewModel = hiltViewModel(),
) {
    // A change in premium state recomposes the screen and flips showLabels for every card, so
    // labels show only to non-premium users.
    val isPremium = premiumViewModel.premiumState.collectAsState().value.isPremium
    val state by viewModel.uiState.collectAsState()
    val scope = rememberCoroutineScope()
    // Set while a tapped template is being opened, so a second tap does nothing.
    val opening = remember { mutableStateOf(false) }
    // This is remembered so the list keeps one identity across recompositions. Its order decides
    // which chip index stands for which art type.
    val artTypes = remember { listOf(ArtType.TXT_IMG, ArtType.IMG_IMG, ArtType.FACE_SWAP) }
    val chip = artTypeChipLambda(artTypes, state.filterArtType) { viewModel.dispatchAction(FilterArtTypeAction(it)) }
    // A null listStyle is passed as an empty list. Selection ignores its second argument and opens
    // only the template.
    val card = templateCardLambda(
        templates = state.templates,
        styles = state.listStyle.orEmpty(),
        showLabels = !isPremium,
        onTemplateSelected = { template, _ -> openTemplate(navController, template) },
        scope = scope,
        navController = opening,
    )
    Column(modifier = modifier.fillMaxSize()) {
        Text(
            text = stringResource(R.string.discover),
            modifier = Modifier.padding(start = 16.dp, top = 8.dp),
            style = AppTypography.current().title.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold),
        )
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The item count comes from artTypes, so each chip index matches the list given to
            // artTypeChipLambda.
            items(artTypes.size) { index -> chip(this, index) }
        }
        // weight(1f) gives the grid all the height left under the title and chip row, so it
        // scrolls inside that space.
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxWidth().weight(1f),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // There is one cell per template. The card lambda gets the grid item scope and an
            // index into the same state.templates list it was built with.
            items(state.templates.size) { index -> card(this, index) }
        }
    }
}

/** Opens [template]'s detail screen ([ScreenContent] case 7, which logs `select_template`). */
private fun openTemplate(navController: NavController, template: PromptTemplate) {
    // The cast expects the NavController given to DiscoveryScreen to be a NavHostController.
    // ScreenContent with 7 returns a function that is called at once with the template and null.
    ScreenContent(navController as NavHostController, 7)(template, null)
}
