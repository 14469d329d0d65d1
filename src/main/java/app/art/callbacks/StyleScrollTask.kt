/*
 * Picks an index in styles for the style held by prompt and passes it, with listState, to x_2.f;
 * nothing is returned. The caseIndex fixed at construction chooses how the style is matched, and
 * an empty styles list or a null prompt.style means no call at all.
 */
package app.art.callbacks

import co.garrebex.base.data.ArtPromptDTO
import co.garrebex.base.data.api.model.art.ArtStyle
import app.monitor.x_2
import app.monitor.f
import kotlin.math.max

class StyleScrollTask(
    private val caseIndex: Int,
    private val styles: List<ArtStyle>,
    private val prompt: ArtPromptDTO,
    private val listState: x_2
) {

    suspend fun run() {
        when (caseIndex) {
            0, 1 -> {
                if (styles.isNotEmpty()) {
                    // Cases 0 and 1 match by equality and make no call when the style is missing,
                    // so max with 0 never changes the index here.
                    if (prompt.style != null && styles.indexOf(prompt.style) >= 0) {
                        x_2.f(
                            listState,
                            max(
                                0, styles.indexOf(
                                    prompt.style
                                )
                            )
                        )
                    }
                }
            }

            // Same rule as cases 0 and 1.
            2 -> {
                if (styles.isNotEmpty()) {
                    if (prompt.style != null && styles.indexOf(prompt.style) >= 0) {
                        x_2.f(
                            listState,
                            max(
                                0, styles.indexOf(
                                    prompt.style
                                )
                            )
                        )
                    }
                }
            }

            else -> {
                if (styles.isNotEmpty()) {
                    if (prompt.style != null) {
                        // Match the selected style by name rather than by equality
                        val isScroll = max(
                            0,
                            styles.indexOfFirst { it.name == prompt.style?.name }
                        )
                        x_2.f(listState, isScroll)
                    }
                }
            }
        }

    }
}
