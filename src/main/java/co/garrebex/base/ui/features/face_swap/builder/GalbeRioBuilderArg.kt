/*
 * Serializable navigation argument for the face swap builder; every field is optional and defaults
 * to null.
 */
package co.garrebex.base.ui.features.face_swap.builder

import co.garrebex.base.data.art_template.PromptTemplate
import co.garrebex.base.data.galberio.GalbeRioStyle
import kotlinx.serialization.Serializable

@Serializable
data class GalbeRioBuilderArg(
	val galbeRioStyle: GalbeRioStyle? = null,
	val category: String? = null,
	val promptTemplate: PromptTemplate? = null
)
