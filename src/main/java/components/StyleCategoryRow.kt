package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.garrebex.base.R
import co.garrebex.base.data.galberio.GalbeRioStyle
import theme.AccentColor
import theme.appTypography

/**
 * One category of face-swap templates: its name with a "See all" link above a row of pictures.
 * [onSelected] gets the template, whether it is locked for this user and whether it is new.
 */
@Composable
fun StyleCategoryRow(
    category: String,
    styles: List<GalbeRioStyle>,
    isPremium: Boolean,
    newIds: List<Long>,
    freeIds: List<Long>,
    onSeeAll: (String) -> Unit,
    onSelected: (GalbeRioStyle, Boolean, Boolean) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(category, Modifier.weight(1f), style = appTypography().title.copy(fontWeight = FontWeight.Bold))
            Text(
                stringResource(R.string.label_see_all),
                Modifier.clickable { onSeeAll(category) }.padding(4.dp),
                style = appTypography().body.copy(color = AccentColor),
            )
        }
        LazyRow(
            modifier = Modifier.padding(top = 8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(styles) { style ->
                val isLocked = style.isLocked(isPremium, freeIds)
                val isNew = style.id in newIds
                Box(Modifier.width(110.dp).height(146.dp)) {
                    StyleItem(style, Modifier.width(110.dp).height(146.dp)) { onSelected(style, isLocked, isNew) }
                    StyleBadges(isNew, isLocked)
                }
            }
        }
    }
}

/**
 * A template is locked when the user is not premium and it is neither among the free first ones
 * of its category nor marked free by the remote config.
 */
fun GalbeRioStyle.isLocked(isPremium: Boolean, freeIds: List<Long>): Boolean =
    !isPremium && id !in freeIds && this.isPremium
