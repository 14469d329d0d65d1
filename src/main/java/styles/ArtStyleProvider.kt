package styles

import android.content.Context
import art.generate.ArtGenerateService
import co.garrebex.base.data.api.model.art.ArtStyle
import kotlinx.serialization.json.Json

/**
 * The styles the server lists ([items]), fetched through [service]'s style APIs by
 * [StylesRefreshCoroutine] and kept in the remote-config order.
 */
class ArtStyleProvider(
    val context: Context,
    val json: Json,
    val service: ArtGenerateService,
) {
    val items: MutableList<ArtStyle> = ArrayList()
}
