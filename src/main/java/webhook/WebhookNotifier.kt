package webhook

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

/**
 * What a report to the team's chat webhook needs: the app's Json, to encode a body such as
 * `{"text": "…"}`, and the plain client that posts it to the URL in remote config
 * (`webhook_url`). The generation code builds and sends the request itself.
 */
class WebhookNotifier(
    val json: Json,
    val client: OkHttpClient,
)
