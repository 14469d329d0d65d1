/*
 * Draws one entry of the home menu's lazy list from items as rounded, cropped RemoteImage tiles,
 * with index fixed at construction choosing the layout and position choosing the entry. Each tile
 * gets a lambda that passes its own MenuItem to onItemClick. items must hold a List<MenuItem> at
 * each position for variant 0 and a MenuItem at each position otherwise, or the unchecked cast
 * fails.
 */
package co.garrebex.base.ui.features.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.google.android.gms.internal.measurement.h2_2
import common.RemoteImage
import feeds.MenuItem

class HomeMenuSectionLambda(
  private val index: Int,
  private val onItemClick: (MenuItem) -> Unit,
  private val items: List<*>,
) {

  /**
   * Variant 0 shows one group of [items]: a single wide image, or a row of two-item columns.
   * Any other variant shows a single item as a portrait image.
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    position: Int,
  ) {
    when (this.index) {
      0 -> {
        val list = items[position] as List<MenuItem>
        if (list.size == 1) {
          val item = list.firstOrNull()
          RemoteImage(
            item?.imageUrl,
            h2_2.g(3, { onItemClick(list.first()) }, Modifier.height(140.dp).fillMaxWidth().clip(RoundedCornerShape(12)), false),
            contentScale = ContentScale.Crop,
          )
        } else {
          Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Items pair into columns: five items give columns of two, two and one, each column
            // taking an equal share of the row width. An empty list draws an empty row.
            for (group in list.chunked(2)) {
              // Two tiles of weight 1 with 8.dp between them share the 70.dp height, so each is
              // 31.dp tall; a lone tile fills all 70.dp.
              Column(modifier = Modifier.height(70.dp).weight(1f), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in group) {
                  RemoteImage(
                    item.imageUrl,
                    h2_2.g(3, { onItemClick(item) }, Modifier.weight(1f).fillMaxSize().clip(RoundedCornerShape(12)), false),
                    contentScale = ContentScale.Crop,
                  )
                }
              }
            }
          }
        }
      }
      else -> {
        val item = items[position] as MenuItem
        // At 140.dp tall and ratio 0.6363636, the tile is about 89.dp wide.
        RemoteImage(
          item.imageUrl,
          h2_2.g(3, { onItemClick(item) }, Modifier.height(140.dp).aspectRatio(0.6363636f).clip(RoundedCornerShape(12)), false),
          contentScale = ContentScale.Crop,
        )
      }
    }
  }
}
