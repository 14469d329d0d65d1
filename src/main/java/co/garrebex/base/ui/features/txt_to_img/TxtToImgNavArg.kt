/*
 * Serializable navigation argument carrying an optional prompt template, absent by default.
 */
package co.garrebex.base.ui.features.txt_to_img

import co.garrebex.base.data.art_template.PromptTemplate
import kotlinx.serialization.Serializable

@Serializable
data class TxtToImgNavArg(
    val promptTemplate: PromptTemplate? = null,
)
