package app.art.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.art.model.ArtStyleValue

/** The name a save quality shows on its plan option. */
@Composable
fun ArtStyleValue.label(): String =
    when (this) {
        ArtStyleValue.HD -> stringResource(R.string.quality_hd)
        ArtStyleValue.RHD -> stringResource(R.string.quality_2k)
        ArtStyleValue.WHD -> stringResource(R.string.quality_4k)
    }
