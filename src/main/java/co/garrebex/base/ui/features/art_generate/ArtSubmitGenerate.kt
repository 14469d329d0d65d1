/*
 * Asks for a prompt to be generated, with the premium and ad flags and the ad-failure and
 * completion callbacks.
 */
package co.garrebex.base.ui.features.art_generate

import co.garrebex.base.data.ArtPromptDTO
import com.google.android.gms.internal.play_billing.p0_2

data class ArtSubmitGenerate(
    val prompt: ArtPromptDTO,
    val isUserPremium: Boolean,
    val showAd: Boolean,
    val onAdFailed: (Any?) -> Unit,
    val onDone: (Any?) -> Unit
) : p0_2(9)
