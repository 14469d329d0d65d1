package app.art.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The crown on an option that needs premium. */
@Composable
fun premiumBadge() {
    AssetImage("images/ic_king.png", Modifier.padding(4.dp).size(18.dp))
}
