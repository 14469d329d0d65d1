package app.category

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.art.ui.AssetImage
import co.garrebex.base.data.galberio.GalbeRioStyle
import coil.compose.AsyncImage
import com.google.android.gms.internal.measurement.h2_2

/**
 * The items of one face-swap category row: each style's thumbnail, a "new" label for the styles in
 * [newIds] and a crown on the locked ones (neither unlocked nor covered by premium). The first
 * category of [stylesByCategory] gets the tall 248dp cards, the others 120dp. A tap hands the
 * category, the style and whether it is locked to [onItemClick].
 */
class CategoryRowItems(
    private val stylesByCategory: Map<out Any?, Any?>,
    private val category: String,
    private val newIds: List<Any?>,
    private val unlockedIds: List<Any?>,
    private val onItemClick: Function3<*, *, *, *>,
    private val isPremium: Boolean,
) : (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyListScope) {
        // A category with no entry in the map yields zero items.
        val styles = (stylesByCategory[category] as List<*>?).orEmpty()
        val height = if (stylesByCategory.keys.firstOrNull() == category) 248.dp else 120.dp
        val click = onItemClick as (String, GalbeRioStyle, Boolean) -> Any?
        scope.items(styles.size) { index ->
            val style = styles[index] as GalbeRioStyle
            val isNew = newIds.contains(style.id)
            val locked = !unlockedIds.contains(style.id) && !isPremium
            val shape = RoundedCornerShape(12.dp)
            Box(Modifier.height(height).aspectRatio(0.75f)) {
                AsyncImage(
                    model = style.getShowThumbnailUrl(),
                    contentDescription = "image",
                    modifier = h2_2.g(3, { click(category, style, locked) }, Modifier.fillMaxSize().clip(shape), false),
                    contentScale = ContentScale.Crop,
                )
                if (isNew) {
                    Text(
                        stringResource(R.string.label_new),
                        Modifier.align(Alignment.TopStart).padding(start = 6.dp, top = 4.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                    )
                }
                if (locked) {
                    AssetImage("images/ic_king.png", Modifier.align(Alignment.TopEnd).padding(6.dp).height(18.dp))
                }
            }
        }
    }
}
